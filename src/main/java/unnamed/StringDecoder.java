package unnamed;

/** The code's hidden strings: no decoder here, each call hands back what it gets. */
public final class StringDecoder {
    private StringDecoder() {}

    public static String decode(String value) {
        return value;
    }

    public static String getKey(String value) {
        return value;
    }
}
