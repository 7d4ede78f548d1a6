package com.wedev.tools.bean;

/** The air now: advice and the six gases. */
public class WAirQualityBean {
    public String aqiSuggestMeasures = "";
    public int pm25;
    public int pm10;
    public int so2;
    public int no2;
    public double co;
    public int o3;
}
