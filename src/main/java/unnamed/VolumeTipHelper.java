package unnamed;

import com.blankj.utilcode.util.ToastUtils;

/** Tells the user that the media volume is off or low. */
public final class VolumeTipHelper {
    private VolumeTipHelper() {}

    public static void show(String tip) {
        ToastUtils.showShort(tip);
    }
}
