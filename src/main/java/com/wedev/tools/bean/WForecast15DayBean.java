package com.wedev.tools.bean;

/** One day of the forecast; date is "yyyy-MM-dd". */
public class WForecast15DayBean {
    public String date = "";
    public Aqi aqi = new Aqi();
    public String dayWeatherType = "";
    public String nightWeatherType = "";
    public String dayWeatherCustomDesc = "";
    public String nightWeatherCustomDesc = "";
    public Temperature temperature = new Temperature();
    public String windDirection = "";
    public WindLevel windLevel = new WindLevel();
    public double precipitation;

    public static class Aqi {
        public int avgValue;
    }

    public static class Temperature {
        public int max;
        public int min;
    }

    public static class WindLevel {
        public String avg = "";
    }
}
