package com.ixtavio.mobad;

/** The SDK's init parameters: channel, app key and app id. */
public class InitParams {
    private final String channel;
    private final String appKey;
    private final String appId;

    public InitParams(String channel, String appKey, String appId) {
        this.channel = channel;
        this.appKey = appKey;
        this.appId = appId;
    }

    public String getChannel() { return channel; }
    public String getAppKey() { return appKey; }
    public String getAppId() { return appId; }
}
