package unnamed;

/** Holds the type of the current process, set at start. */
public final class ConfigHolder {
    private static String processName = "";

    private ConfigHolder() {}

    public static void setProcessName(String name) {
        processName = name;
    }

    public static String getProcessName() {
        return processName;
    }
}
