package com.lanbefen.keephealth.net.bean;

import java.util.List;

/** A page of the weather questionnaire. */
public class WeatherQuestionTestBean {
    public int page;
    public String title;
    public List<String> questions;
}
