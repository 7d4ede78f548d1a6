package com.wedev.tools.bean;

import java.util.List;

/** One city's weather page: what the server sends for it, read by the page and its cards. */
public class WPageDataBean {
    public WRealTimeWeatherBean realTimeWeather;
    public WAirQualityBean airQuality;
    public WForecast15DayListBean forecast15DayWeathers;
    public WForecast24HourListBean forecast24HourWeather;
    public List<WEarlyWarningBean> earlyWarningWeathers;
    public List<Double> radarWeatherBy2Hours;
    public List<WForecast15DayBean> forecast40DayWeathers;
    public List<WLifeIndexBean> lifeIndexes;
}
