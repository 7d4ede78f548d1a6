// Stand-in for BackgroundLibrary's BLLinearLayout (com.noober.background.view), which no registry serves: a plain
// LinearLayout; the layouts' bl_* attributes are not read (the layouts give these views plain backgrounds).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLLinearLayout extends android.widget.LinearLayout {
    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
