package com.ixtavio.cmn.sdk;

/** The common library's ids, as it reports them with its statistics (not set in this build: empty). */
public final class CmnSdkInfo {
    private CmnSdkInfo() {}

    public static String getPrimaryId() {
        return "";
    }

    public static String getSecondaryId() {
        return "";
    }
}
