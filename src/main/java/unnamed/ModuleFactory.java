package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The app's modules, as the AppConfig names them. */
public final class ModuleFactory {
    private ModuleFactory() {}

    public static List<Class<?>> getModules() {
        AppConfig config = AppConfigHolder.getConfig();
        return config == null ? new ArrayList<>() : new ArrayList<>(config.getModules());
    }
}
