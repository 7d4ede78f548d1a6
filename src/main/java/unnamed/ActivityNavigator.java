package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/** Navigation between the app's screens by key. */
public final class ActivityNavigator {
    private ActivityNavigator() {}

    /** Whether a key resolves to the given value. */
    public static boolean resolve(String key, String value) {
        return key != null && key.equals(value);
    }

    /** Leaves a screen towards the screen routed at the key (an empty key names none). */
    public static void navigateBack(Activity activity, String key) {
        if (!TextUtils.isEmpty(key)) {
            ARouter.getInstance().build(key).navigation(activity);
        }
    }
}
