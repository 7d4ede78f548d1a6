package unnamed;

/** The load events' parameter types of the page's player listener. */
public final class MediaSourceEvents {
    private MediaSourceEvents() {}

    /** One load of media data. */
    public static class LoadInfo {
    }

    /** The media data that a load is for. */
    public static class MediaData {
    }
}
