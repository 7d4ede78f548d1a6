package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Ad and page switches shared by the weather page and its cards. */
public final class AdFlags {
    /** Per city code: the city shows its own (custom) weather look. */
    public static final Map<String, Boolean> flags = new HashMap<>();
    /** The user closed the float ad. */
    public static boolean floatAdClosed;
    /** The voice broadcast has been played. */
    public static boolean voicePlayed;
    public static final String STATUS = StringDecoder.decode("");
    public static int insertCount;
    /** An ad was shown over the page (the realtime card replays its animation afterwards). */
    public static boolean shown;
    public static boolean adsEnabled;
    public static boolean enabled;

    private AdFlags() {}
}
