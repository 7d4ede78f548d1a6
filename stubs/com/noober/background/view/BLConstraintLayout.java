// Stand-in for BackgroundLibrary's BLConstraintLayout (com.noober.background.view), which no registry serves: a plain
// ConstraintLayout; the layouts' bl_* attributes are not read (the layouts give these views plain backgrounds).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    public BLConstraintLayout(Context context) {
        super(context);
    }

    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
