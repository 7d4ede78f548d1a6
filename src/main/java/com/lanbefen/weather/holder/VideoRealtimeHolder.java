package com.lanbefen.weather.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.wedev.tools.holder.BaseHolder;

/** The realtime weather card with an ad: the ad pauses while the video background plays. */
public class VideoRealtimeHolder extends BaseHolder {
    private boolean adPaused;

    public VideoRealtimeHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public int getHolderType() {
        return 1;
    }

    public void pauseAd() {
        adPaused = true;
    }

    public void resumeAd() {
        adPaused = false;
    }

    public boolean isAdPaused() {
        return adPaused;
    }
}
