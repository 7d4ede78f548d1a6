/*
 * Stand-in for the renamed ExoPlayer 2 copy (com.ixtavio.exoplayer, not served) that VideoPlayerView
 * uses: only the members it calls, handing on to the served ExoPlayer 2.14.2.
 */
package com.ixtavio.exoplayer.a;

import android.content.Context;
import android.widget.FrameLayout;

/** AspectRatioFrameLayout: in resize mode 0 (fit) it shrinks one side to keep the aspect ratio. */
public class a extends FrameLayout {
    private float aspectRatio;
    private int resizeMode;

    public a(Context context) {
        super(context);
    }

    /** setResizeMode: 0 fit, others fill the frame. */
    public void a(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    /** setAspectRatio (width / height). */
    public void a(float ratio) {
        this.aspectRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (aspectRatio <= 0 || resizeMode != 0 || width == 0 || height == 0) {
            return;
        }
        if (aspectRatio > (float) width / height) {
            height = (int) (width / aspectRatio);
        } else {
            width = (int) (height * aspectRatio);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
