/*
 * Posts an ActivityRequestTask to the main looper so the dialog is built on the UI thread. The
 * task finds an ActivityHelper from the stored context and view, keeps it on this action through
 * the static accessors, and passes the user's answer to the listener.
 */
package com.ixtavio.mobad.cmn.func.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ixtavio.cmn.ui.activity.helper.ActivityHelper;
import com.ixtavio.mobad.cmn.func.adhandler.AdHandler;

/** The action of ContextUtils.createAdHandler: runs ActivityRequestTask on the main thread. */
public class ActivityRequestAction implements AdHandler.Action {
    public final Context context;
    public final View view;
    private ActivityHelper helper;

    public ActivityRequestAction(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public static void setHelper(ActivityRequestAction action, ActivityHelper helper) {
        action.helper = helper;
    }

    public static ActivityHelper getHelper(ActivityRequestAction action) {
        return action.helper;
    }

    @Override
    public void execute(AdHandler.Listener listener) {
        new Handler(Looper.getMainLooper()).post(new ActivityRequestTask(this, listener));
    }
}
