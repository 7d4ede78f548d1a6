package com.lanbefen.weather.model.bean;

/** The push switches of the settings: weather, calendar and holiday countdown. */
public class PushSwitchBean {
    public boolean weatherNotify;
    public boolean calenderNotify;
    public boolean holidayCountdownNotify;
}
