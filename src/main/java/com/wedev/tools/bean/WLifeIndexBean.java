package com.wedev.tools.bean;

/** One life index (dressing, car wash, ...): its name and its advice. */
public class WLifeIndexBean {
    public String name = "";
    public String brief = "";
}
