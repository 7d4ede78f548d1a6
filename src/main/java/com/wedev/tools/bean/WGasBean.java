package com.wedev.tools.bean;

/** One gas cell of the air card. */
public class WGasBean {
    public String name;
    public String symbol;
    public String value;
}
