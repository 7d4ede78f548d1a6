package com.ixtavio.mobad.cmn.func.util;

import com.ixtavio.mobad.cmn.func.adhandler.AdHandler;

import unnamed.StringDecoder;

public class ContextUtils$1$1 implements Runnable {
    public final ContextUtils$1 this$0;
    public final AdHandler.Listener listener;

    public ContextUtils$1$1(ContextUtils$1 outer, AdHandler.Listener listener) {
        this.this$0 = outer;
        this.listener = listener;
    }

    @Override
    public void run() {
        ContextUtils$1 outer = this$0;
        ContextUtils$1.setHelper(outer, ContextUtils.getActivityHelper(outer.val$context, outer.val$view));
        if (ContextUtils$1.getHelper(this$0) == null) {
            listener.onFailed();
            return;
        }
        ContextUtils$1.getHelper(this$0)
            .request(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                new ContextUtils$1$1$1(this));
    }
}
