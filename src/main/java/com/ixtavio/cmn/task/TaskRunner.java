/*
 * Retries an asynchronous task on one shared daemon scheduler thread until its callback reports
 * success or the run count reaches maxTimes. start begins a cycle with an immediate run, and each
 * failure schedules the next run intervalMs later while runs is below maxTimes. The running and
 * runs fields are touched from the caller's thread and the scheduler thread, so each access goes
 * through the instance's lock. If the task never calls either callback method, running stays true
 * and later start calls do nothing.
 */
package com.ixtavio.cmn.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task until it reports success: after a failure it runs it again {@code intervalMs} later, at most
 * {@code maxTimes} runs in all. {@link #start()} while a cycle is going on does nothing.
 */
public class TaskRunner {
    /**
     * The daemon thread keeps pending retries from holding the process open; all TaskRunner
     * instances queue on this single thread.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "TaskRunner");
        t.setDaemon(true);
        return t;
    });

    private final Task task;
    private final int maxTimes;
    private final int intervalMs;
    private boolean running;
    private int runs;

    public interface Task {
        void execute(Callback callback);
    }

    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    public TaskRunner(Task task, int maxTimes, int intervalMs) {
        this.task = task;
        this.maxTimes = maxTimes;
        this.intervalMs = intervalMs;
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        // The counter restarts with each cycle. With maxTimes 3, runs becomes 1, 2 and 3; on the
        // third failure runs equals maxTimes, so no retry follows and running is cleared.
        runs = 0;
        schedule(0);
    }

    private void schedule(long delayMs) {
        SCHEDULER.schedule(() -> {
            synchronized (TaskRunner.this) {
                runs++;
            }
            // The task may call back from any thread, so each callback method takes the lock again
            // before it changes the shared state.
            task.execute(new Callback() {
                @Override
                public void onSuccess() {
                    synchronized (TaskRunner.this) {
                        running = false;
                    }
                }

                @Override
                public void onFailure() {
                    synchronized (TaskRunner.this) {
                        if (runs < maxTimes) {
                            schedule(intervalMs);
                        } else {
                            running = false;
                        }
                    }
                }
            });
        }, delayMs, TimeUnit.MILLISECONDS);
    }
}
