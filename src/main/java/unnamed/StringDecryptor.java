/*
 * Caches decrypted strings in a process-wide ConcurrentHashMap, so the native decryptor runs only
 * on a cache miss.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StringDecryptor {
    public static final NativeDecryptor nativeDecryptor = new NativeDecryptor();
    public static final Map<String, String> cache = new ConcurrentHashMap<>();

    public static String decrypt(String encrypted) {
        String result = cache.get(encrypted);
        if (result != null) {
            return result;
        }
        result = nativeDecryptor.decrypt(encrypted);
        // Null results are not cached, because the map can't hold null values, so a failing input
        // is decrypted again on each call.
        if (result != null) {
            cache.put(encrypted, result);
        }
        return result;
    }
}
