/*
 * Maps string keys to durations in milliseconds and returns 60000 ms (one minute) for any key that
 * has no stored value. The map is a ConcurrentHashMap, so setDuration and getDuration may run on
 * different threads. A key only returns its own value after setDuration has stored it.
 */
package com.ixtavio.mobad.service.cache;

import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.cmn.an.text.StringTool;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.StringDecoder;

public class TimeoutCache {
    /**
     * A ConcurrentHashMap rejects null keys, which the null-or-empty check on each write avoids.
     */
    private Map<String, Long> durations = new ConcurrentHashMap<>();

    public void setDuration(String key, int seconds) {
        try {
            // Null or empty keys and seconds of zero or less are ignored and keep any earlier
            // value; for example, setDuration("a", 30) stores 30000, and a later setDuration("a",
            // 0) leaves it unchanged.
            if (!StringTool.isNullOrEmpty(key) && seconds > 0) {
                this.durations.put(key, Long.valueOf(seconds * 1000));
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        // This log line runs whether or not a value was stored.
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + (key == null ? StringDecoder.decode("") : key) + StringDecoder.decode("") + seconds);
    }

    public long getDuration(String key) {
        long duration;
        try {
            if (!StringTool.isNullOrEmpty(key) && this.durations.containsKey(key)) {
                duration = this.durations.get(key).longValue();
            } else {
                // An unknown, null or empty key falls back to 60000 ms.
                duration = 60000;
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
            // Any exception during the lookup also yields the one-minute default, so callers never
            // see an error from this method.
            duration = 60000;
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + (key == null ? StringDecoder.decode("") : key) + StringDecoder.decode("") + duration);
        return duration;
    }
}
