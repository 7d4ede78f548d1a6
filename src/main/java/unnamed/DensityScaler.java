package unnamed;

import android.content.res.Resources;

/** dp to pixels on this screen. */
public final class DensityScaler {
    private DensityScaler() {}

    public static int dp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
