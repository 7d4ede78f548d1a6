package unnamed;

import android.widget.ImageView;

/** Maps a weather type to its resources. */
public final class CityCodeParser {
    private CityCodeParser() {}

    /** Shows the day icon of a weather type. */
    public static void bindIcon(ImageView imageView, String weatherType) {
        imageView.setImageResource(WeatherIconMapper.drawableFor(weatherType, false));
    }
}
