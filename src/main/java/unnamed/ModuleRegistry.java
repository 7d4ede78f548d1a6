/*
 * Holds the registered module classes in a synchronized list, adding each class only once and
 * handing out copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The modules registered at start. */
public final class ModuleRegistry {
    private static final List<Class<?>> MODULES = Collections.synchronizedList(new ArrayList<>());

    private ModuleRegistry() {}

    public static void register(List<Class<?>> modules) {
        for (Class<?> module : modules) {
            // Skips duplicates, so registering [A, B] then [B, C] leaves [A, B, C] in first-seen
            // order.
            if (!MODULES.contains(module)) {
                MODULES.add(module);
            }
        }
    }

    public static List<Class<?>> getModules() {
        // Copying iterates the list, and a synchronized list needs this explicit lock for
        // iteration.
        synchronized (MODULES) {
            return new ArrayList<>(MODULES);
        }
    }
}
