/*
 * Queues work on a Handler bound to the main looper, or runs it inline when the caller is already
 * on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread, now or after a delay. */
public final class DelayedExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private DelayedExecutor() {}

    public static void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void post(Runnable runnable) {
        // Always queues, even on the main thread, so the runnable runs after the current message
        // finishes.
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void schedule(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Drops only pending posts of this same Runnable object; one that is already running is
        // not stopped.
        HANDLER.removeCallbacks(runnable);
    }
}
