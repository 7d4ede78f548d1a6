// Stand-in for the maker's ad SDK (not served). No ad service: load() puts a plain placeholder ad
// into the bound container (or, with a native renderer, over the activity's content) and calls
// back onAdLoaded, or onAdFailed when there is nowhere to put it; show() reveals it and calls back
// onAdShown, then onAdExposed after it stayed visible for EXPOSE_MILLIS. Tapping the placeholder
// calls onAdClicked, its "×" onAdClosed and its "Skip" onAdSkipped (both remove it). show() of an ad
// that is not ready calls onAdError. Callbacks come on the main thread, after load() returns.
package com.cyridor.yun.major.adcore.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;

import unnamed.AdContainerBinder;
import unnamed.AdError;
import unnamed.AdEventListener;
import unnamed.AdRenderConfig;

public class XYAdHandler {
    public static final long EXPOSE_MILLIS = 1000L;
    public static final String TAG_BODY = "xyad:body";
    public static final String TAG_CLOSE = "xyad:close";
    public static final String TAG_SKIP = "xyad:skip";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private final XYAdRequest request;
    private final AdContainerBinder binder;
    private final AdEventListener listener;
    private ViewGroup container;
    private View adView;
    private boolean ready;
    private boolean destroyed;

    public XYAdHandler(Activity activity, XYAdRequest request, AdContainerBinder binder, AdEventListener listener) {
        this.activity = activity;
        this.request = request;
        this.binder = binder;
        this.listener = listener;
    }

    public void load() {
        MAIN.post(() -> {
            if (destroyed) return;
            container = binder.getContainer();
            if (container == null && binder.getRenderer() != null) {
                container = activity.findViewById(android.R.id.content);
            }
            if (container == null) {
                listener.onAdFailed("no ad container");
                return;
            }
            adView = placeholder();
            ready = true;
            listener.onAdLoaded();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            listener.onAdError(new AdError(-1, "ad not ready"));
            return;
        }
        ready = false;
        container.addView(adView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShown();
        MAIN.postDelayed(() -> {
            if (!destroyed && adView.getParent() != null && !activity.isFinishing()) {
                listener.onAdExposed();
            }
        }, EXPOSE_MILLIS);
    }

    /** Destroys the ad: removes it and drops pending callbacks. */
    public void 欚襵纒聰纒纒纒矘() {
        destroyed = true;
        ready = false;
        remove();
    }

    private View placeholder() {
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0xB2));
        View body;
        if (binder.getRenderer() != null) {
            body = binder.getRenderer().create(0, activity, container,
                    new AdRenderConfig(request.getPositionId())).getAdView();
        } else {
            TextView text = new TextView(activity);
            text.setText("Ad (placeholder) " + request.getPositionId());
            text.setTextColor(Color.BLACK);
            text.setGravity(Gravity.CENTER);
            body = text;
        }
        body.setTag(TAG_BODY);
        body.setOnClickListener(v -> listener.onAdClicked());
        frame.addView(body, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(label("×", TAG_CLOSE, v -> {
            remove();
            listener.onAdClosed();
        }), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        frame.addView(label("Skip", TAG_SKIP, v -> {
            remove();
            listener.onAdSkipped();
        }), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        return frame;
    }

    private TextView label(String text, String tag, View.OnClickListener click) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(18);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(24, 12, 24, 12);
        view.setTag(tag);
        view.setOnClickListener(click);
        return view;
    }

    private void remove() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
