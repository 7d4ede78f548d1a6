/*
 * Returns the device model and brand straight from android.os.Build, with no caching or null
 * handling.
 */
package com.ixtavio.cmn.an.os;

import android.os.Build;

/** Device model and brand. */
public final class BuildTool {
    private BuildTool() {}

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
