/*
 * Runs tasks on one shared cached pool. Idle threads are reused, and new ones are started when
 * none are free, all named cmn-pool.
 */
package com.ixtavio.cmn.an.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's shared worker pool (daemon threads). */
public final class ThreadPoolTool {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cmn-pool");
        // Daemon threads do not keep the JVM alive at exit.
        t.setDaemon(true);
        return t;
    });

    private ThreadPoolTool() {}

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
