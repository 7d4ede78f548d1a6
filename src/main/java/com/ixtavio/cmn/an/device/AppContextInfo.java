/*
 * Builds a JSON object of the package name, version name and version code. Any failure returns the
 * object with whatever keys were already put.
 */
package com.ixtavio.cmn.an.device;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONObject;

/** The app's identity for statistics: package, version name and code. */
public final class AppContextInfo {
    private AppContextInfo() {}

    public static JSONObject get(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("package", context.getPackageName());
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // JSONObject.put with a null value removes the key, so versionName may be absent from
            // the result.
            json.put("versionName", info.versionName);
            json.put("versionCode", info.versionCode);
        } catch (Exception ignored) {
        }
        return json;
    }
}
