/*
 * Maps the dialog's outcome onto the task's listener: the confirm button calls onSuccess, while
 * the cancel button or dismissing the dialog calls onFailed.
 */
package com.ixtavio.mobad.cmn.func.util;

import com.ixtavio.cmn.ui.activity.helper.ActivityHelper;

/** Hands the ActivityHelper's answer to the action's listener. */
public class ActivityRequestCallback implements ActivityHelper.Callback {
    private final ActivityRequestTask task;

    public ActivityRequestCallback(ActivityRequestTask task) {
        this.task = task;
    }

    @Override
    public void onConfirmed() {
        task.listener.onSuccess();
    }

    @Override
    public void onCancelled() {
        task.listener.onFailed();
    }
}
