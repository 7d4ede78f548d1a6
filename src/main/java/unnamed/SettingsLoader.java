package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/** Loads the app's switches into {@link AppSettings} at start. */
public final class SettingsLoader {
    static final String PREFS = "app_settings";

    private SettingsLoader() {}

    public static void setup(Application application) {
        SharedPreferences prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        AppSettings.enabled = prefs.getBoolean("enabled", false);
        AppSettings.flagSet = prefs.getBoolean("flag", false);
        AppSettings.savedValue = prefs.getString("value", "");
    }
}
