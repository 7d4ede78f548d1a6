package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A job as an element of a coroutine context, found there under {@link #key}. */
public interface JobHandle extends CoroutineContext.Element {
    CoroutineContext.Key<JobHandle> key = new CoroutineContext.Key<JobHandle>() {};

    boolean isActive();
}
