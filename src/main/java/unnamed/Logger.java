/*
 * Writes debug messages to Android's log under a fixed tag, which is also used when the tag given
 * is null or empty.
 */
package unnamed;

import android.util.Log;

/** The app's debug log. */
public final class Logger {
    private static final String TAG = "dehyd";

    private Logger() {}

    public static void log(String message) {
        // String.valueOf logs a null message as "null" and does not throw.
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(message));
    }
}
