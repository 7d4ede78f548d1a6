package com.ixtavio.mobad.device.util.throttle;

/** Completion signal of a throttled task. */
public interface ResultHandler {
    /** The task could not run; the next request may run at once. */
    void abort();

    /** The task ran; the next request waits for the interval. */
    void proceed();
}
