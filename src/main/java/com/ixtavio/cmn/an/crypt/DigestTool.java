/*
 * Computes an MD5 file digest by streaming the file in 8 KB blocks and writing the 16 digest bytes
 * as 32 lower-case hex characters.
 */
package com.ixtavio.cmn.an.crypt;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** File digests: lower-case hex MD5 of the content, "" when the file can't be read. */
public final class DigestTool {
    private DigestTool() {}

    public static String getFileDigest(File file) {
        // Null, missing paths and directories all give the empty string without opening anything.
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest()) {
                // %02x pads each byte and prints negative bytes unsigned, so 10 becomes 0a and -1
                // becomes ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
