package com.ixtavio.mobad;

import android.content.Context;

/** One ad product (the app's SDK instance): its context, init params and the server's switch. */
public class AdProduct {
    private final Context context;
    private final InitParams initParams;
    private final SwitchConfig switchConfig;

    public AdProduct(Context context, InitParams initParams, SwitchConfig switchConfig) {
        this.context = context;
        this.initParams = initParams;
        this.switchConfig = switchConfig;
    }

    public Context getContext() { return context; }
    public InitParams getInitParams() { return initParams; }
    public SwitchConfig getSwitchConfig() { return switchConfig; }
}
