package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** The app and its configuration values. */
public final class ConfigProvider {
    private ConfigProvider() {}

    public static Application getInstance() {
        return Utils.getApp();
    }

    /** The app's brand (its flavor) from the AppConfig. */
    public static String getValue() {
        return AppConfigHolder.getConfig().getFlavor();
    }
}
