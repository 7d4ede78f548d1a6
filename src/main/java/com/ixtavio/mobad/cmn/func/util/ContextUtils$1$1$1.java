package com.ixtavio.mobad.cmn.func.util;

import com.ixtavio.cmn.ui.activity.helper.ActivityHelper;

/** Hands the ActivityHelper's answer to the action's listener. */
public class ContextUtils$1$1$1 implements ActivityHelper.Callback {
    private final ContextUtils$1$1 this$1;

    public ContextUtils$1$1$1(ContextUtils$1$1 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onConfirmed() {
        this$1.listener.onSuccess();
    }

    @Override
    public void onCancelled() {
        this$1.listener.onFailed();
    }
}
