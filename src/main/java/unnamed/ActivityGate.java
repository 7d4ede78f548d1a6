package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/** Lets automatic actions run only for the activity in front. */
public final class ActivityGate {
    public static final ActivityGate instance = new ActivityGate();

    private ActivityGate() {}

    public boolean canShow(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && activity == ActivityUtils.getTopActivity();
    }
}
