package com.ixtavio.mobad.core.model.channel;

/** One ad network (channel) of a position, with the eCPM used when its bid has none. */
public class ChannelConfig {
    /** The SDK's own channel; it wins ties. */
    public static final int DEFAULT_CHANNEL_ID = 1;

    public int channelId;
    public int defaultEcpm;

    public ChannelConfig(int channelId, int defaultEcpm) {
        this.channelId = channelId;
        this.defaultEcpm = defaultEcpm;
    }
}
