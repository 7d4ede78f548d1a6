/*
 * Holds one shared instance whose log tag is produced by StringDecoder on each call to getTag.
 */
package unnamed;

/** The log settings. */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {}

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getTag() {
        return StringDecoder.decode("");
    }
}
