package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Process-wide ad and feature state. */
public final class AdFlags {
    /** Per area code: whether the city has a custom background. */
    public static final Map<String, Boolean> flags = new HashMap<>();
    public static final String STATUS = StringDecoder.decode("");
    public static int insertCount;
    /** An ad was shown over the page (the realtime card replays its animation afterwards). */
    public static boolean shown;
    public static boolean adsEnabled;
    public static boolean enabled;

    private AdFlags() {}
}
