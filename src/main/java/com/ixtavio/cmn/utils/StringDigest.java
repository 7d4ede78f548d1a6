/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte result as 32 lower-case hex
 * digits; any exception, a null value included, yields an empty string.
 */
package com.ixtavio.cmn.utils;

import java.security.MessageDigest;

/** Lower-case hex MD5 of a string's UTF-8 bytes ("" on failure). */
public final class StringDigest {
    private StringDigest() {}

    public static String digest(String value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"))) {
                // %02x pads each byte to two digits, so 0x0a becomes "0a" and the output length
                // stays fixed.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
