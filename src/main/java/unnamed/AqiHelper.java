/*
 * Maps an AQI number to one of six bands by the five upper limits, and picks the level word and
 * background drawable of that band from two parallel arrays.
 */
package unnamed;

import com.lanbefen.weather.R;

/** AQI bands (China's HJ 633): the level word and the band's background. */
public final class AqiHelper {
    /**
     * Each array below must have one more entry than LIMITS, since band can reach LIMITS.length.
     */
    private static final int[] LIMITS = {50, 100, 150, 200, 300};
    private static final String[] LEVELS = {"Excellent", "Good", "Light", "Moderate", "Heavy", "Severe"};
    private static final int[] BACKGROUNDS = {R.drawable.shape_aqi_1, R.drawable.shape_aqi_2, R.drawable.shape_aqi_3,
            R.drawable.shape_aqi_4, R.drawable.shape_aqi_5, R.drawable.shape_aqi_6};

    private AqiHelper() {}

    /**
     * Counts the limits the value exceeds: 50 gives 0, 100 gives 1, 101 gives 2, and anything
     * above 300 gives 5; zero or negative values give 0.
     */
    static int band(int aqi) {
        int band = 0;
        while (band < LIMITS.length && aqi > LIMITS[band]) {
            band++;
        }
        return band;
    }

    public static String formatAqi(int aqi) {
        return LEVELS[band(aqi)];
    }

    public static int aqiBackground(int aqi) {
        return BACKGROUNDS[band(aqi)];
    }
}
