package com.ixtavio.cmn.an.sys.device;

import android.content.Context;
import android.os.Build;

/** System information of the device. */
public final class DeviceInfoTool {
    private DeviceInfoTool() {}

    /** The build's fingerprint. */
    public static String getSystemInfo(Context context) {
        return Build.FINGERPRINT;
    }

    /** The build's tags (e.g. release-keys, test-keys). */
    public static String getSystemFlag(Context context) {
        return Build.TAGS;
    }
}
