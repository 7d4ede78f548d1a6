/*
 * Wraps one SharedPreferences file of long values. Writes use commit, so each put or remove blocks
 * until the file is written and returns whether that succeeded.
 */
package com.ixtavio.cmn.an.store.kv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** A small key-value file of long values over SharedPreferences. */
public class KvStore {
    private final SharedPreferences prefs;

    public KvStore(Context context, String name, int mode) {
        prefs = context.getSharedPreferences(name, mode);
    }

    public boolean put(String key, Long value) {
        // Unboxing a null value throws NullPointerException before anything is written.
        return prefs.edit().putLong(key, value).commit();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public boolean remove(String key) {
        return prefs.edit().remove(key).commit();
    }

    public Map<String, Long> getAll() {
        Map<String, Long> all = new HashMap<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            // Entries of other types in the same file, such as strings or ints, are left out of
            // the map.
            if (e.getValue() instanceof Long) {
                all.put(e.getKey(), (Long) e.getValue());
            }
        }
        return all;
    }
}
