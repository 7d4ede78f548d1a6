/*
 * Hex digests of UTF-8 text. hash applies MD5, and hex accepts any algorithm name from callers in
 * this package.
 */
package com.ixtavio.cmn.an.crypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 digest of a string, lower-case hex. */
public final class HashTool {
    private HashTool() {}

    public static String hash(String text) {
        return hex("MD5", text);
    }

    static String hex(String algorithm, String text) {
        try {
            // String.valueOf turns null into the text null, so hash(null) is the MD5 of those four
            // characters rather than an error.
            byte[] d = MessageDigest.getInstance(algorithm).digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // An unknown algorithm name surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
