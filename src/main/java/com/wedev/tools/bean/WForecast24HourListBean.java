package com.wedev.tools.bean;

import java.util.List;

/** The hourly forecast, from this hour on. */
public class WForecast24HourListBean {
    public List<WForecast24HourBean> forecast24HourWeathers;
}
