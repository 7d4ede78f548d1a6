package unnamed;

/** Texts of the weather page. */
public final class TextFormatter {
    private TextFormatter() {}

    /** The weather type of the main screen's default background. */
    public static String getDefaultWeatherType() {
        return StringDecoder.decode("");
    }
}
