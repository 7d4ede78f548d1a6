package unnamed;

/** Navigation between the app's screens by key. */
public final class ActivityNavigator {
    private ActivityNavigator() {}

    /** Whether a key resolves to the given value. */
    public static boolean resolve(String key, String value) {
        return key != null && key.equals(value);
    }
}
