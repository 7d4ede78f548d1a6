/*
 * Answers whether the device is connected, through one shared instance that asks NetworkUtils on
 * every call.
 */
package unnamed;

import com.blankj.utilcode.util.NetworkUtils;

/** The device's network state. */
public final class NetworkState {
    private static final NetworkState INSTANCE = new NetworkState();

    private NetworkState() {}

    public static NetworkState getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        return NetworkUtils.isConnected();
    }
}
