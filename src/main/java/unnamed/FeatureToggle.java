package unnamed;

/** Debug features: on in a debug configuration. */
public final class FeatureToggle {
    private FeatureToggle() {}

    public static boolean isEnabled() {
        return AppConfigHolder.getConfig() != null && AppConfigHolder.getConfig().isDebug();
    }

    /** Test mode: short waits for the periodic jobs. */
    public static boolean isTestMode() {
        return isEnabled();
    }
}
