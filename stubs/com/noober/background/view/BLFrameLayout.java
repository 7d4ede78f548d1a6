// Stand-in for BackgroundLibrary's BLFrameLayout (com.noober.background.view), which no registry serves: a plain
// FrameLayout; the layouts' bl_* attributes are not read (the layouts give these views plain backgrounds).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLFrameLayout extends android.widget.FrameLayout {
    public BLFrameLayout(Context context) {
        super(context);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
