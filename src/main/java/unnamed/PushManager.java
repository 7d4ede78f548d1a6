package unnamed;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/** Sends the push switches to the maker's server. */
public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {}

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Posts the weather, calendar and holiday-countdown switches; the answer reaches the callback. */
    public void updateNotify(boolean weatherNotify, boolean calenderNotify, boolean holidayCountdownNotify,
            AbsCallback<String> callback) {
        OkGo.<String>post(ApiUrls.build("push/notify"))
                .params("weatherNotify", weatherNotify)
                .params("calenderNotify", calenderNotify)
                .params("holidayCountdownNotify", holidayCountdownNotify)
                .execute(callback);
    }
}
