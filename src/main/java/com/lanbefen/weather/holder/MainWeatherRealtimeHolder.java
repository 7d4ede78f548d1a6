package com.lanbefen.weather.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.wedev.tools.holder.BaseHolder;

/** The realtime weather card: plays its animation again after an ad covered it. */
public class MainWeatherRealtimeHolder extends BaseHolder {

    public MainWeatherRealtimeHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public int getHolderType() {
        return 1;
    }

    public void playAnimation() {
        itemView.setAlpha(0f);
        itemView.animate().alpha(1f).setDuration(300L).start();
    }
}
