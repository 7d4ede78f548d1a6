package com.ixtavio.mobad.preload;

/** Tells the task that PreloadWaiter's wait was interrupted. */
public class PreloadFailTask implements Runnable {
    private final PreloadWaiter waiter;

    public PreloadFailTask(PreloadWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public void run() {
        waiter.task.fail(waiter.name);
    }
}
