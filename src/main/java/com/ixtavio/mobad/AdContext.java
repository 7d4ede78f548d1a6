package com.ixtavio.mobad;

import android.content.Context;

/** Runtime context of an ad: the app context and its statistics reporter. */
public class AdContext {
    private final Context context;
    private final StatReporter statReporter = new StatReporter();

    public AdContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public StatReporter getStatReporter() {
        return statReporter;
    }
}
