package unnamed;

import org.joda.time.DateTimeUtils;

/** The current time. */
public final class TimeUtils {
    private TimeUtils() {}

    public static long currentTimeMillis() {
        return DateTimeUtils.currentTimeMillis();
    }
}
