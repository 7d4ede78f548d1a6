package unnamed;

import android.app.Application;

/**
 * The speech engine of the voice broadcast (a stand-in: no audio; "speaking" lasts while a plan plays).
 * schedule() stops the speech; isIdle() is true while it speaks, which is how the card toggles.
 */
public final class ThreadScheduler {
    static Application application;
    static volatile boolean speaking;

    private ThreadScheduler() {}

    public static void init(Application app) {
        application = app;
    }

    public static void schedule() {
        speaking = false;
    }

    public static boolean isIdle() {
        return speaking;
    }

    public static void start() {
        speaking = true;
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
