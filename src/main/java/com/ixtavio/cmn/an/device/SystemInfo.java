/*
 * Builds a JSON object of Build.BRAND, Build.MODEL and the numeric API level. Any exception
 * returns the keys collected so far.
 */
package com.ixtavio.cmn.an.device;

import android.os.Build;

import org.json.JSONObject;

/** The device for statistics: brand, model and Android version. */
public final class SystemInfo {
    private SystemInfo() {}

    public static JSONObject get() {
        JSONObject json = new JSONObject();
        try {
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("sdk", Build.VERSION.SDK_INT);
        } catch (Exception ignored) {
        }
        return json;
    }
}
