package com.ixtavio.mobad.device.util.throttle;

import android.os.SystemClock;

/**
 * Runs requested tasks one at a time, at most maxRequests times and at least intervalMs apart;
 * a request made while a task runs or within the interval is dropped.
 */
public class Throttler {
    private final int maxRequests;
    private final int intervalMs;
    private int count;
    private boolean running;
    private long lastRun = -1;

    public Throttler(int maxRequests, int intervalMs) {
        this.maxRequests = maxRequests;
        this.intervalMs = intervalMs;
    }

    /** Returns true when the task was started. */
    public boolean request(ResultListener listener) {
        synchronized (this) {
            long now = SystemClock.elapsedRealtime();
            if (running || count >= maxRequests || (lastRun >= 0 && now - lastRun < intervalMs)) {
                return false;
            }
            running = true;
            count++;
            lastRun = now;
        }
        listener.onResult(new ResultHandler() {
            @Override
            public void abort() {
                synchronized (Throttler.this) {
                    running = false;
                    count--;
                    lastRun = -1;
                }
            }

            @Override
            public void proceed() {
                synchronized (Throttler.this) {
                    running = false;
                }
            }
        });
        return true;
    }
}
