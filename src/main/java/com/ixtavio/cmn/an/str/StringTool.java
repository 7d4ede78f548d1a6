package com.ixtavio.cmn.an.str;

/** String checks of the common library. */
public final class StringTool {
    private StringTool() {}

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
