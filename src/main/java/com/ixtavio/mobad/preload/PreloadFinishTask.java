/*
 * Posted by PreloadWaiter to TaskRunner. It reads the waiter's name and list when it runs and
 * calls finish, which does nothing once the task is stopped.
 */
package com.ixtavio.mobad.preload;

/** Hands the outcome of PreloadWaiter's wait to the task. */
public class PreloadFinishTask implements Runnable {
    private final PreloadWaiter waiter;
    private final boolean finishedInTime;

    public PreloadFinishTask(PreloadWaiter waiter, boolean finishedInTime) {
        this.waiter = waiter;
        this.finishedInTime = finishedInTime;
    }

    @Override
    public void run() {
        waiter.task.finish(waiter.name, waiter.list, finishedInTime);
    }
}
