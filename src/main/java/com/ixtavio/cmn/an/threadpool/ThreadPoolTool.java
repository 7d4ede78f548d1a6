package com.ixtavio.cmn.an.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background pool of the common library: tasks may block, so they never run on the main thread. */
public final class ThreadPoolTool {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cmn-pool");
        t.setDaemon(true);
        return t;
    });

    private ThreadPoolTool() {}

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void executeBackgroundTask(Runnable task) {
        POOL.execute(task);
    }
}
