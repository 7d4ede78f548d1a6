package com.ixtavio.cmn.an.thread;

/** The SDK's worker pool under its other name: runs on {@link ThreadPoolTool}. */
public final class ThreadPool {
    private ThreadPool() {}

    public static void execute(Runnable task) {
        ThreadPoolTool.execute(task);
    }
}
