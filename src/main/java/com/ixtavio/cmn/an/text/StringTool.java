package com.ixtavio.cmn.an.text;

/** String checks of the SDK. */
public final class StringTool {
    private StringTool() {}

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
