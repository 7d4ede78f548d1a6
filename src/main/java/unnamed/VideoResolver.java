package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

/** The user agent of the video background's data source. */
public final class VideoResolver {
    public static final VideoResolver instance = new VideoResolver();

    private VideoResolver() {}

    public String resolve(Context context, String applicationName) {
        return Util.getUserAgent(context, applicationName);
    }
}
