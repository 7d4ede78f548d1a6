package com.ixtavio.cmn.an.crypt;

/** Signature of a request string: its SHA-256 digest, lower-case hex. */
public final class SignTool {
    private SignTool() {}

    public static String sign(String text) {
        return HashTool.hex("SHA-256", text);
    }
}
