package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

/** Keeps the AppConfig for the rest of the app. */
public final class AppConfigHolder {
    private static volatile AppConfig config;
    private static Application application;

    /** The current look of the charts (set by the page). */
    public static final MutableLiveData<String> current = new MutableLiveData<>();

    private AppConfigHolder() {}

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
