package unnamed;

import android.app.Application;

/**
 * The speech engine of the voice broadcast (a stand-in: no audio; "speaking" lasts while a plan plays).
 * stop() stops the speech; isPlaying() is true while it speaks, which is how the card toggles.
 */
public final class VoicePlayer {
    static Application application;
    static volatile boolean speaking;

    private VoicePlayer() {}

    public static void init(Application app) {
        application = app;
    }

    public static void stop() {
        speaking = false;
    }

    public static boolean isPlaying() {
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
