/*
 * Holds one mutable static app name that any code may reassign.
 */
package unnamed;

/** App-wide defaults. */
public final class AppDefaults {
    public static String appName = "";

    private AppDefaults() {}
}
