package com.ixtavio.mobad.cmn.func.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ixtavio.cmn.ui.activity.helper.ActivityHelper;
import com.ixtavio.mobad.cmn.func.adhandler.AdHandler;

/** The action of ContextUtils.createAdHandler: runs ContextUtils$1$1 on the main thread. */
public class ContextUtils$1 implements AdHandler.Action {
    public final Context val$context;
    public final View val$view;
    private ActivityHelper helper;

    public ContextUtils$1(Context context, View view) {
        this.val$context = context;
        this.val$view = view;
    }

    public static void setHelper(ContextUtils$1 action, ActivityHelper helper) {
        action.helper = helper;
    }

    public static ActivityHelper getHelper(ContextUtils$1 action) {
        return action.helper;
    }

    @Override
    public void execute(AdHandler.Listener listener) {
        new Handler(Looper.getMainLooper()).post(new ContextUtils$1$1(this, listener));
    }
}
