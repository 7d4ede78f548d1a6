package unnamed;

import com.zallerix.branch.R;

/** The realtime card's background for a weather type; a custom city gets the plain one. */
public final class WeatherBackgroundResolver {
    private WeatherBackgroundResolver() {}

    public static Object resolve(String weatherType, boolean custom) {
        String type = weatherType == null ? "" : weatherType;
        if (custom) {
            return R.drawable.weather_bg_default;
        } else if (type.contains("RAIN") || type.contains("THUNDER")) {
            return R.drawable.weather_bg_rain;
        } else if (type.contains("SNOW") || type.contains("SLEET")) {
            return R.drawable.weather_bg_snow;
        } else if (type.contains("CLOUDY") || type.contains("FOG") || type.contains("HAZE")) {
            return R.drawable.weather_bg_cloudy;
        }
        return R.drawable.weather_bg_clear;
    }
}
