package com.ixtavio.cmn.ui.activity.helper;

import android.app.Activity;
import android.app.AlertDialog;

/** Asks the user on the host Activity: a dialog with a title, a message and a confirm button. */
public class ActivityHelper {
    public interface Callback {
        void onConfirmed();

        void onCancelled();
    }

    private final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void request(String title, String message, String confirmText, final Callback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmText, (d, w) -> callback.onConfirmed())
                .setNegativeButton(android.R.string.cancel, (d, w) -> callback.onCancelled())
                .setOnCancelListener(d -> callback.onCancelled())
                .show();
    }
}
