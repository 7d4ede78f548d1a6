package unnamed;

import android.app.Application;

/** Keeps the AppConfig for the rest of the app. */
public final class AppSettings2 {
    private static volatile AppConfig config;
    private static Application application;

    private AppSettings2() {}

    public static void applySettings(Application app, AppConfig appConfig) {
        application = app;
        config = appConfig;
    }

    public static AppConfig getConfig() {
        return config;
    }

    public static Application getApplication() {
        return application;
    }
}
