package com.ixtavio.mobad.preload;

import com.ixtavio.cmn.an.threadpool.ThreadPoolTool;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * A preload of several items: each loaded item counts the latch down; a waiter gives the task
 * up to its timeout and then hands the outcome to the callback on the SDK's task thread.
 */
public class PreloadTask {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_TIMEOUT = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_STOPPED = 5;

    public interface Callback {
        /** finishedInTime: every item loaded before the timeout. */
        void onPreloaded(String name, List<?> items, boolean finishedInTime);

        void onInterrupted(String name);
    }

    private final String id;
    private final Callback callback;
    private volatile CountDownLatch latch;
    private volatile int state = STATE_IDLE;

    public PreloadTask(String id, Callback callback) {
        this.id = id;
        this.callback = callback;
    }

    public void start(String name, List<?> items, int timeoutMillis) {
        latch = new CountDownLatch(items.size());
        state = STATE_LOADING;
        ThreadPoolTool.execute(new PreloadWaiter(this, items.size(), timeoutMillis, name, items));
    }

    /** One item finished loading. */
    public void onItemLoaded() {
        CountDownLatch l = latch;
        if (l != null) {
            l.countDown();
        }
    }

    public void stop() {
        state = STATE_STOPPED;
    }

    public int getState() {
        return state;
    }

    public static String getId(PreloadTask task) {
        return task.id;
    }

    public static CountDownLatch getLatch(PreloadTask task) {
        return task.latch;
    }

    void finish(String name, List<?> items, boolean finishedInTime) {
        if (state == STATE_STOPPED) {
            return;
        }
        state = finishedInTime ? STATE_DONE : STATE_TIMEOUT;
        callback.onPreloaded(name, items, finishedInTime);
    }

    void fail(String name) {
        if (state == STATE_STOPPED) {
            return;
        }
        state = STATE_FAILED;
        callback.onInterrupted(name);
    }
}
