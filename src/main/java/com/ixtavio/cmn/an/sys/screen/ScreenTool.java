/*
 * Reads width and height in pixels from the resources' DisplayMetrics and derives their ratio of
 * long side to short side.
 */
package com.ixtavio.cmn.an.sys.screen;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen size in pixels and its aspect ratio (long side / short side). */
public final class ScreenTool {
    private ScreenTool() {}

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenRatio(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        int shortSide = Math.min(m.widthPixels, m.heightPixels);
        // The ratio does not depend on orientation: 1080 by 2340 gives 2340 / 1080, about 2.17. A
        // zero short side returns 0 instead of an infinite value.
        return shortSide == 0 ? 0f : (float) Math.max(m.widthPixels, m.heightPixels) / shortSide;
    }
}
