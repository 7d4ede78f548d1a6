package unnamed;

/** Whether a code matches a pattern (a regular expression). */
public final class StringMatcher {
    private StringMatcher() {}

    public static boolean matches(String code, String pattern) {
        return code != null && code.matches(pattern);
    }
}
