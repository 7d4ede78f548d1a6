/*
 * Replaces the flipper's children with a given list of views, tags each with its list index, and
 * starts automatic flipping only when there is more than one; a single listener receives the index
 * and view of whichever item is tapped.
 */
package com.wedev.tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

/** Flips through a list of item views (warnings, news lines); a tap reports the item shown. */
public class UPMarqueeView extends ViewFlipper {
    private OnItemClickListener onItemClickListener;

    public UPMarqueeView(Context context) {
        super(context);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViews(List<View> views) {
        // Stopping first keeps flipping off while children are swapped; a list of zero or one view
        // leaves it stopped.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            View view = views.get(i);
            // The listener field is read at tap time, so a listener set after setViews still
            // applies.
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            });
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
