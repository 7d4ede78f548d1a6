/*
 * Stores and reads string values in a private SharedPreferences file of the given name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named key-value store of strings over SharedPreferences. */
public class DataStore {
    private final SharedPreferences prefs;

    public DataStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply() writes to disk in the background, but a get right after already sees the new
        // value.
        prefs.edit().putString(key, value).apply();
    }

    public String get(String key) {
        // Null when the key was never stored.
        return prefs.getString(key, null);
    }
}
