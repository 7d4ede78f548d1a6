package com.ixtavio.mobad.device.util.throttle;

/** A task run through a Throttler; it ends by calling proceed() or abort() on the handler. */
public interface ResultListener {
    void onResult(ResultHandler handler);
}
