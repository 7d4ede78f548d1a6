package com.ixtavio.cmn.an.crypt;

/** Stored strings of the common library: like unnamed.StringDecoder, no decoder here; hands back what it gets. */
public final class DecodeTool {
    private DecodeTool() {}

    public static String decode(String value) {
        return value;
    }
}
