package unnamed;

/** The app's brand (its flavor) from the AppConfig. */
public final class ConfigProvider {
    private ConfigProvider() {}

    public static String getValue() {
        return AppSettings2.getConfig().getFlavor();
    }
}
