/*
 * Reads the Android id from the secure settings through the context's content resolver.
 */
package com.ixtavio.cmn.an.os;

import android.content.Context;
import android.provider.Settings;

/** The client's stable id (Android id). */
public final class ClientTool {
    private ClientTool() {}

    public static String getClientId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id becomes the empty string, so callers never get null.
        return id == null ? "" : id;
    }
}
