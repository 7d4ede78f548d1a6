package unnamed;

import com.blankj.utilcode.util.Utils;

/** dp to pixels. */
public final class DimensionUtils {
    private DimensionUtils() {}

    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5,
        // which truncates to 28.
        return (int) (dp * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
