package unnamed;

/** EventBus event: a city page's refresh state. */
public class RefreshEvent {
    public final boolean loading;
    public final boolean success;
    public final int cityIndex;

    public RefreshEvent(boolean loading, boolean success, int cityIndex) {
        this.loading = loading;
        this.success = success;
        this.cityIndex = cityIndex;
    }
}
