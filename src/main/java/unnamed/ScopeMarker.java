package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope. */
public interface ScopeMarker extends CoroutineScope {
}
