// Stand-in for the maker's ad SDK render class (not served): the result page's native-ad style,
// a plain placeholder text.
package com.lorvaria.cleaner.wifi.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyridor.yun.component.views.style.INativeAdRender;

public class ResultAdStyle implements INativeAdRender {
    private final TextView view;

    public ResultAdStyle(Context context, ViewGroup container) {
        view = new TextView(context);
        view.setText("Result ad (placeholder)");
        view.setTextSize(20);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
    }

    @Override
    public View getAdView() {
        return view;
    }
}
