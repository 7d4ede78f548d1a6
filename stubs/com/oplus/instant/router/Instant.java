/*
 * Stand-in for OPPO's instant (quick app) router SDK (not served): launches the quick app's URI
 * with an ACTION_VIEW intent and tells the callback whether it started.
 */
package com.oplus.instant.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.oplus.instant.router.callback.Callback;

public final class Instant {
    private Instant() {}

    public static void launch(Context context, String uri, Callback callback) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (callback != null) {
                callback.onResponse(0, "launched");
            }
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onResponse(-1, String.valueOf(e.getMessage()));
            }
        }
    }
}
