package com.ixtavio.cmn.an.net.status;

import android.content.Context;

/** Network availability under its other name: {@link NetworkStatus#isConnected}. */
public final class NetTool {
    private NetTool() {}

    public static boolean isAvailable(Context context) {
        return NetworkStatus.isConnected(context);
    }
}
