package unnamed;

/** Remembers the one-time UI that was shown. */
public final class AppPreferences {
    private AppPreferences() {}

    public static void markShown(String key) {
        PrefsStore.putBoolean(key, true);
    }
}
