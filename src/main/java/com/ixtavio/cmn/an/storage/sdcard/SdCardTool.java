/*
 * True only in the mounted state. A read-only mount does not match MEDIA_MOUNTED, so it counts as
 * not mounted.
 */
package com.ixtavio.cmn.an.storage.sdcard;

import android.os.Environment;

/** External storage state. */
public final class SdCardTool {
    private SdCardTool() {}

    public static boolean isMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
