package com.ixtavio.mobad.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's task thread: posted tasks run one after another, in order. */
public final class TaskRunner {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "mobad-task");
        t.setDaemon(true);
        return t;
    });

    private TaskRunner() {}

    public static void post(Runnable task) {
        WORKER.execute(task);
    }
}
