package com.wedev.tools.bean;

/** One hour of the forecast; date is "yyyy-MM-dd HH:mm". */
public class WForecast24HourBean {
    public String date = "";
    public int aqiValue;
    public int temperature;
    public String weatherType = "";
    public int humidity;
}
