package com.ixtavio.cmn.file;

import android.content.Context;

import java.io.File;
import java.security.MessageDigest;

/** The SDK's cache root on external storage (the app cache when there is none) and file names for URLs. */
public final class CacheFileTool {
    private CacheFileTool() {}

    public static String getRootDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir == null ? null : new File(dir, "ixtavio").getAbsolutePath();
    }

    /** A stable, file-system-safe name for a URL or path: the hex MD5 of it. */
    public static String getFileName(String urlOrPath) {
        if (urlOrPath == null || urlOrPath.isEmpty()) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(urlOrPath.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
