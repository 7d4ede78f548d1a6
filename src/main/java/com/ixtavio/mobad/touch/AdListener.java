package com.ixtavio.mobad.touch;

import android.view.View;

/** Clicks and interactions on a template ad; coordinates are {downX, downY, upX, upY}. */
public interface AdListener {
    void onClick(View view, int[] coordinates);

    void onButtonClick(View view, int[] coordinates);

    void onAreaClick(View view, int[] coordinates);

    void onExtraClick(View view, int[] coordinates);

    void onInteraction(View view, int[] coordinates);

    void onSecondaryInteraction(View view, int[] coordinates);
}
