package unnamed;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/** Keys of the app's navigation. */
public final class NavigationHelper {
    private static final Map<String, MutableLiveData<String>> CHANNELS = new HashMap<>();

    private NavigationHelper() {}

    private static synchronized MutableLiveData<String> channel(String key) {
        MutableLiveData<String> channel = CHANNELS.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            CHANNELS.put(key, channel);
        }
        return channel;
    }

    /** Hears the messages sent under a key while the owner is active. */
    public static void observe(String key, LifecycleOwner owner, Observer<String> observer) {
        channel(key).observe(owner, observer);
    }

    /** Sends a message under a key. */
    public static void navigate(String key, String value) {
        channel(key).postValue(value);
    }

    /** The key of the app's navigation: its package name. */
    public static String getKey(Application application) {
        return application == null ? null : application.getPackageName();
    }
}
