package unnamed;

/** The app's switches, loaded at start by {@link SettingsLoader}. */
public final class AppSettings {
    static boolean enabled;
    static boolean flagSet;
    static String savedValue = "";

    private AppSettings() {}

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isFlagSet() {
        return flagSet;
    }

    public static String savedValue() {
        return savedValue;
    }
}
