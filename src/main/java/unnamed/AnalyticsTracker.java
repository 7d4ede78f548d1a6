/*
 * Keeps every tracked event in memory as a list of strings, event name first, and logs each one;
 * the two fixed-arity methods only forward to track.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Records the app's analytics events (event name first, then property pairs) in order. */
public final class AnalyticsTracker {
    /**
     * The list is synchronized so events can be added from any thread.
     */
    private static final List<List<String>> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private AnalyticsTracker() {}

    public static void track(String... values) {
        // Arrays.asList wraps the varargs array as a fixed-size list, one per event.
        EVENTS.add(Arrays.asList(values));
        Logger.log("track", String.join(",", values));
    }

    public static void logEvent(String event, String key, String value) {
        track(event, key, value);
    }

    public static void record(String event, String key1, String value1, String key2, String value2) {
        track(event, key1, value1, key2, value2);
    }

    /** The events tracked so far. */
    public static List<List<String>> events() {
        // Copying inside the lock is needed because iterating a synchronized list is not itself
        // synchronized; callers get a snapshot they can read freely.
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
