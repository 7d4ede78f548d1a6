/*
 * Reports the fixed OS name Android together with the release string and the numeric API level
 * from Build.VERSION.
 */
package com.ixtavio.cmn.an.os;

import android.os.Build;

/** OS name, version and API level. */
public final class OsTool {
    private OsTool() {}

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsName() {
        return "Android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
