/*
 * A mutable bean for an event payload. It has no validation: every field keeps its default (0 or
 * null) until it is set, and values are stored as given.
 */
package com.ixtavio.mobad.model.event;

import java.util.List;

/** Event payload sent to the ad server. */
public class EventInfo {
    private String posId;
    private int interactType;
    private int width;
    private int height;
    private String adData;
    /**
     * sdkVersion is an int, while channel, appKey and appId are strings.
     */
    private int sdkVersion;
    private String channel;
    private String appKey;
    private String appId;
    /**
     * The events list is stored and returned by reference, so changes the caller makes later show
     * in this payload.
     */
    private List<String> events;

    public String getPosId() { return posId; }
    public void setPosId(String v) { posId = v; }
    public int getInteractType() { return interactType; }
    public void setInteractType(int v) { interactType = v; }
    public int getWidth() { return width; }
    public void setWidth(int v) { width = v; }
    public int getHeight() { return height; }
    public void setHeight(int v) { height = v; }
    public String getAdData() { return adData; }
    public void setAdData(String v) { adData = v; }
    public int getSdkVersion() { return sdkVersion; }
    public void setSdkVersion(int v) { sdkVersion = v; }
    public String getChannel() { return channel; }
    public void setChannel(String v) { channel = v; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String v) { appKey = v; }
    public String getAppId() { return appId; }
    public void setAppId(String v) { appId = v; }
    public List<String> getEvents() { return events; }
    public void setEvents(List<String> v) { events = v; }
}
