package unnamed;

/** Class names for debug strings. */
public final class ClassNames {
    private ClassNames() {}

    public static String simpleName(Object value) {
        return value.getClass().getSimpleName();
    }
}
