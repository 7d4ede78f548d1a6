package unnamed;

import android.os.Build;

/** Checks of the device's vendor ROM. */
public final class DeviceRomChecker {
    private DeviceRomChecker() {}

    /** An OPPO-group device (OPPO, realme, OnePlus). */
    public static boolean isOppoAndGroup() {
        String maker = String.valueOf(Build.MANUFACTURER).toLowerCase();
        return maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus");
    }

    /** OnePlus, the group's brand with its own ROM. */
    public static boolean isExtendedCheck() {
        return String.valueOf(Build.MANUFACTURER).toLowerCase().contains("oneplus");
    }

    public static boolean matchesGroupAndNotFlagged() {
        return isOppoAndGroup() && !isExtendedCheck();
    }
}
