package com.lanbefen.weather.model.bean;

/** One day of a city's 15-day forecast. */
public class Forecast15DayBean {
    /** The day's weather type (CLEAR_DAY, CLOUDY, LIGHT_RAIN, ...). */
    public String daytimeWeather = "";
    public String skyconDesc = "";
    public Aqi aqi = new Aqi();
    public Temperature temperature = new Temperature();

    public static class Aqi {
        public int avgValue;
        public String avgDesc = "";
    }

    public static class Temperature {
        public int min;
        public int max;
    }
}
