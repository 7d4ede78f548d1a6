package com.wedev.tools.bean;

/** The weather now. */
public class WRealTimeBean {
    private int aqiInt;
    private String weatherType = "";
    private String temperature = "";
    private String weatherCustomDesc = "";
    private String humidity = "";
    private String windDirection = "";
    private String windLevel = "";
    private String sunriseTime = "";
    private String sunsetTime = "";

    public int getAqiInt() { return aqiInt; }
    public void setAqiInt(int aqiInt) { this.aqiInt = aqiInt; }
    public String getWeatherType() { return weatherType; }
    public void setWeatherType(String weatherType) { this.weatherType = weatherType; }
    public String getTemperature() { return temperature; }
    public void setTemperature(String temperature) { this.temperature = temperature; }
    public String getWeatherCustomDesc() { return weatherCustomDesc; }
    public void setWeatherCustomDesc(String weatherCustomDesc) { this.weatherCustomDesc = weatherCustomDesc; }
    public String getHumidity() { return humidity; }
    public void setHumidity(String humidity) { this.humidity = humidity; }
    public String getWindDirection() { return windDirection; }
    public void setWindDirection(String windDirection) { this.windDirection = windDirection; }
    public String getWindLevel() { return windLevel; }
    public void setWindLevel(String windLevel) { this.windLevel = windLevel; }
    public String getSunriseTime() { return sunriseTime; }
    public void setSunriseTime(String sunriseTime) { this.sunriseTime = sunriseTime; }
    public String getSunsetTime() { return sunsetTime; }
    public void setSunsetTime(String sunsetTime) { this.sunsetTime = sunsetTime; }
}
