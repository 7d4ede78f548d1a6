/*
 * Gives out one shared MutableLiveData per string key from a single app-wide map, so every caller
 * with the same key observes and posts the same value.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/** App-wide keyed LiveData store. */
public final class ModelProvider {
    private static final ModelProvider INSTANCE = new ModelProvider();
    private final Map<String, MutableLiveData<Object>> data = new HashMap<>();

    private ModelProvider() {}

    public static ModelProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The LiveData is created empty on a key's first request and kept for good. Synchronized so
     * two threads never make two for one key.
     */
    public synchronized MutableLiveData<Object> getLiveData(String key) {
        MutableLiveData<Object> liveData = data.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            data.put(key, liveData);
        }
        return liveData;
    }
}
