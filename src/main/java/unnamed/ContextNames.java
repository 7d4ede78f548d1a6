package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;

/** Names of coroutine contexts. */
public final class ContextNames {
    private ContextNames() {}

    /** The context's {@link CoroutineName}, null when it has none. */
    public static String getName(CoroutineContext context) {
        CoroutineName name = context.get(CoroutineName.Key);
        return name == null ? null : name.getName();
    }
}
