package com.wedev.tools.bean;

import java.util.List;

/** The daily forecast, from yesterday on. */
public class WForecast15DayListBean {
    public List<WForecast15DayBean> forecast15DayWeathers;
}
