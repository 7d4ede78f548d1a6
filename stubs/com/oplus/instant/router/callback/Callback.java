/*
 * Stand-in for OPPO's instant (quick app) router SDK (not served): the launch callback.
 */
package com.oplus.instant.router.callback;

/** Hears the outcome of a quick-app launch: code 0 launched, else failed. */
public abstract class Callback {
    public abstract void onResponse(int code, String message);
}
