package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/** The window's status bar. */
public final class WindowHelper {
    private WindowHelper() {}

    /** Dark status-bar icons (for a light background) when dark is true, else light ones. */
    public static void setDarkStatusBar(Activity activity, boolean dark) {
        BarUtils.setStatusBarLightMode(activity, dark);
    }
}
