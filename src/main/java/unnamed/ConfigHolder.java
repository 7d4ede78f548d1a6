package unnamed;

/** Holds the type of the current process, set at start. */
public final class ConfigHolder {
    private static String processName = "";
    /** Whether ads may show (not a member). */
    private static boolean enabled = true;

    private ConfigHolder() {}

    public static void setProcessName(String name) {
        processName = name;
    }

    public static String getProcessName() {
        return processName;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
