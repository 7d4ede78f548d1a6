package com.wedev.tools.bean;

import java.util.List;

/** One city's whole weather page, as the weather server sends it. */
public class WPageDataBean {
    public WRealTimeWeatherBean realTimeWeather;
    public List<WEarlyWarningBean> earlyWarningWeathers;
}
