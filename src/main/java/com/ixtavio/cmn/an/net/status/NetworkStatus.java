/*
 * Checks connectivity through ConnectivityManager's active network. It returns true only when such
 * a network exists and reports itself connected.
 */
package com.ixtavio.cmn.an.net.status;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a connected network (the system's active network). */
public final class NetworkStatus {
    private NetworkStatus() {}

    public static boolean isConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
