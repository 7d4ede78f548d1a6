package unnamed;

import com.zallerix.branch.R;

import java.util.LinkedHashMap;
import java.util.Map;

/** Weather types (CLEAR_DAY, CLOUDY, LIGHT_RAIN, ...) to icons, and warning codes to warning names. */
public final class WeatherIconMapper {
    private static final Map<String, String> WARNING_KINDS = new LinkedHashMap<>();

    static {
        WARNING_KINDS.put("01", "Typhoon");
        WARNING_KINDS.put("02", "Rainstorm");
        WARNING_KINDS.put("03", "Snowstorm");
        WARNING_KINDS.put("04", "Cold wave");
        WARNING_KINDS.put("05", "Gale");
        WARNING_KINDS.put("06", "Sandstorm");
        WARNING_KINDS.put("07", "Heat wave");
        WARNING_KINDS.put("08", "Drought");
        WARNING_KINDS.put("09", "Thunder");
        WARNING_KINDS.put("10", "Hail");
        WARNING_KINDS.put("11", "Frost");
        WARNING_KINDS.put("12", "Fog");
        WARNING_KINDS.put("13", "Haze");
        WARNING_KINDS.put("14", "Road icing");
    }

    private static final String[] LEVELS = {"", "Blue", "Yellow", "Orange", "Red"};

    private WeatherIconMapper() {}

    /** The icon of a weather type, by day or by night. */
    public static int drawableFor(String weatherType, boolean night) {
        String type = weatherType == null ? "" : weatherType;
        if (type.contains("THUNDER")) {
            return R.drawable.weather_ic_thunder;
        } else if (type.contains("SNOW") || type.contains("SLEET")) {
            return R.drawable.weather_ic_snow;
        } else if (type.contains("RAIN")) {
            return R.drawable.weather_ic_rain;
        } else if (type.contains("FOG") || type.contains("HAZE") || type.contains("DUST") || type.contains("SAND")) {
            return R.drawable.weather_ic_fog;
        } else if (type.contains("PARTLY")) {
            return night ? R.drawable.weather_ic_partly_night : R.drawable.weather_ic_partly_day;
        } else if (type.contains("CLOUDY")) {
            return R.drawable.weather_ic_cloudy;
        }
        return night ? R.drawable.weather_ic_clear_night : R.drawable.weather_ic_clear_day;
    }

    /** A warning code is kind (2 digits) and level (2 digits): "0203" is an orange rainstorm warning. */
    public static String nameFor(String code) {
        String kind = WARNING_KINDS.get(code.length() >= 2 ? code.substring(0, 2) : code);
        int level = code.length() >= 4 ? Integer.parseInt(code.substring(2, 4)) : 0;
        return (level > 0 && level < LEVELS.length ? LEVELS[level] + " " : "") + (kind == null ? "Weather" : kind);
    }

    /** Checks the code is a known warning kind. */
    public static boolean prepare(String code) {
        return code.length() >= 2 && WARNING_KINDS.containsKey(code.substring(0, 2));
    }
}
