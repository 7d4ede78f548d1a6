package unnamed;

/** The voice broadcast's playing state: stop() ends it, release() frees the player. */
public final class AnimationController {
    static boolean playing;
    static boolean released;

    private AnimationController() {}

    public static void stop() {
        playing = false;
    }

    public static void release() {
        released = true;
    }
}
