package com.lanbefen.weather.holder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

import com.wedev.tools.holder.BaseHolder;

/** The news feed card at the end of a city's cards: it keeps the touches that fall inside it. */
public class MurphyNewsHolder extends BaseHolder {

    public MurphyNewsHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Whether a screen point lies on the card. */
    public boolean isTouchInside(float rawX, float rawY) {
        Rect rect = new Rect();
        return itemView.getGlobalVisibleRect(rect) && rect.contains((int) rawX, (int) rawY);
    }
}
