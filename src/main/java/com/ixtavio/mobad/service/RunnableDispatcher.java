package com.ixtavio.mobad.service;

import android.os.Handler;
import android.os.Looper;

/** Runs callbacks on the main (UI) thread: at once when already there, else posted. */
public final class RunnableDispatcher {
    private RunnableDispatcher() {}

    public static void dispatch(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
