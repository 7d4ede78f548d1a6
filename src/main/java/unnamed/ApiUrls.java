package unnamed;

/** Full URLs of paths on the maker's server (the AppConfig's server URL). */
public final class ApiUrls {
    private ApiUrls() {}

    public static String build(String path) {
        String base = AppConfigHolder.getConfig().getServerUrl();
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }
}
