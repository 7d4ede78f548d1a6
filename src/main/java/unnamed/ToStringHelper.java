package unnamed;

/** Pieces of debug strings. */
public final class ToStringHelper {
    private ToStringHelper() {}

    /** The value's simple class name. */
    public static String describe(Object value) {
        return value.getClass().getSimpleName();
    }

    /** The value's identity hash in hex. */
    public static String identity(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
