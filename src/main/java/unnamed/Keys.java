package unnamed;

/** Hidden keys: like {@link StringDecoder}, each call hands back what it gets. */
public final class Keys {
    private Keys() {}

    public static String key(String value) {
        return value;
    }

    public static String resolve(String value) {
        return value;
    }

    public static String getKey(String value) {
        return value;
    }
}
