package unnamed;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/** Keys of the app's navigation, and its keyed LiveData event bus (a text and a number channel per key). */
public final class NavigationHelper {
    private static final Map<String, MutableLiveData<String>> TEXTS = new HashMap<>();
    private static final Map<String, MutableLiveData<Integer>> NUMBERS = new HashMap<>();

    private NavigationHelper() {}

    private static synchronized <T> MutableLiveData<T> channel(Map<String, MutableLiveData<T>> channels, String key) {
        MutableLiveData<T> liveData = channels.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            channels.put(key, liveData);
        }
        return liveData;
    }

    public static void observe(String key, LifecycleOwner owner, Observer<String> observer) {
        channel(TEXTS, key).observe(owner, observer);
    }

    public static void observeInt(String key, LifecycleOwner owner, Observer<Integer> observer) {
        channel(NUMBERS, key).observe(owner, observer);
    }

    /** Posts a text to the key's observers. */
    public static void navigate(String key, String value) {
        channel(TEXTS, key).postValue(value);
    }

    /** Posts a number to the key's int observers. */
    public static void navigate(String key, int value) {
        channel(NUMBERS, key).postValue(value);
    }

    /** The key of the app's navigation: its package name. */
    public static String getKey(Application application) {
        return application == null ? null : application.getPackageName();
    }
}
