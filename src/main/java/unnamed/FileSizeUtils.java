package unnamed;

import java.util.Locale;

/** File sizes for display: number and unit (B, KB, MB, GB, TB; steps of 1024). */
public final class FileSizeUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileSizeUtils() {}

    public static String formatSize(long size) {
        String[] parts = formatSizes(size, 1);
        return parts[0] + parts[1];
    }

    /** The number (with {@code decimals} places) and its unit. */
    public static String[] formatSizes(long size, int decimals) {
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new String[]{String.format(Locale.US, "%." + decimals + "f", value), UNITS[unit]};
    }
}
