/*
 * Names the active network's type through ConnectivityManager. It falls back to none when no
 * network is connected or no type name is given.
 */
package com.ixtavio.cmn.an.sys.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Name of the active network's type: "wifi", "mobile", another type's name, or "none". */
public final class NetTool {
    private NetTool() {}

    public static String getNetTypeName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        String name = info.getTypeName();
        // The type name is lower-cased, so WIFI becomes wifi and MOBILE becomes mobile.
        return name == null ? "none" : name.toLowerCase();
    }
}
