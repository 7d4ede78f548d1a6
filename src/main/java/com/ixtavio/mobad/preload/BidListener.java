package com.ixtavio.mobad.preload;

/** Auction listener: hears each channel's load outcome. */
public interface BidListener {
    void onChannelFailed(AdResult result);

    void onChannelLoaded(int posId);
}
