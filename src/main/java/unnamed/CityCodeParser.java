package unnamed;

import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;

/**
 * Maps a weather type (with a city's custom-background flag or its area code) to its background resources:
 * the video file, the drawable, and the image and Lottie URLs on the weather server.
 */
public final class CityCodeParser {
    private CityCodeParser() {}

    /** The video file of a weather type. */
    public static String toFileName(String weatherType) {
        return weatherType + ".mp4";
    }

    public static String parse(String weatherType) {
        return toFileName(weatherType);
    }

    /** The video file of a weather type; a city with a custom background has its own. */
    public static String parseOrDefault(String weatherType, Boolean custom) {
        return toFileName(Boolean.TRUE.equals(custom) ? weatherType + "_custom" : weatherType);
    }

    /** The drawable of a weather type (0 when the app has none). */
    public static int parseIconId(String weatherType, String adCode) {
        return drawable("weather_bg_" + weatherType);
    }

    public static int parseFallbackId(String weatherType, String adCode) {
        return drawable("weather_bg_" + weatherType);
    }

    /** The background image of a weather type; a city with a custom background has its own. */
    public static String parseImageUrl(String weatherType, String adCode) {
        return server("bg/" + (Boolean.TRUE.equals(AdFlags.flags.get(adCode)) ? weatherType + "_custom" : weatherType) + ".png");
    }

    public static String parseFallbackUrl(String weatherType, String adCode) {
        return server("lottie/" + weatherType + ".json");
    }

    public static String parseOverlayAnimationUrl(String weatherType, String adCode) {
        return server("lottie/" + weatherType + "_overlay.json");
    }

    /** The Lottie background of a weather type; a city with a custom background has its own. */
    public static String parseAnimationUrl(String weatherType, Boolean custom) {
        return server("lottie/" + (Boolean.TRUE.equals(custom) ? weatherType + "_custom" : weatherType) + ".json");
    }

    /** Shows the day icon of a weather type. */
    public static void bindIcon(ImageView imageView, String weatherType) {
        imageView.setImageResource(WeatherIconMapper.drawableFor(weatherType, false));
    }

    private static String server(String path) {
        return HttpClientProvider.getClient().url(path, null).toString();
    }

    private static int drawable(String name) {
        return Utils.getApp().getResources().getIdentifier(String.valueOf(name).toLowerCase(), "drawable",
                Utils.getApp().getPackageName());
    }
}
