package unnamed;

import android.app.Application;

/** Keys of the app's navigation. */
public final class NavigationHelper {
    private NavigationHelper() {}

    /** The key of the app's navigation: its package name. */
    public static String getKey(Application application) {
        return application == null ? null : application.getPackageName();
    }
}
