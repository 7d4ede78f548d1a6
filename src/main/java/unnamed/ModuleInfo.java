package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The user's membership and the module map, as they change. */
public final class ModuleInfo {
    public static final MutableLiveData<Boolean> memberLiveData = new MutableLiveData<>();
    public static final MutableLiveData<Object> mapLiveData = new MutableLiveData<>();

    private ModuleInfo() {}
}
