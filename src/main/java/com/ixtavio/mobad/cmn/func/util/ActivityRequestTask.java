/*
 * Runs on the main thread. It fetches an ActivityHelper for the action's context and view, stores
 * it on the action, and shows a confirmation dialog whose answer ActivityRequestCallback passes to
 * the listener. When no helper is found, the listener gets onFailed at once and no dialog appears.
 */
package com.ixtavio.mobad.cmn.func.util;

import com.ixtavio.mobad.cmn.func.adhandler.AdHandler;

import unnamed.StringDecoder;

public class ActivityRequestTask implements Runnable {
    public final ActivityRequestAction action;
    public final AdHandler.Listener listener;

    public ActivityRequestTask(ActivityRequestAction action, AdHandler.Listener listener) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public void run() {
        ActivityRequestAction.setHelper(action, ContextUtils.getActivityHelper(action.context, action.view));
        if (ActivityRequestAction.getHelper(action) == null) {
            listener.onFailed();
            return;
        }
        ActivityRequestAction.getHelper(action)
            .request(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                new ActivityRequestCallback(this));
    }
}
