package unnamed;

import kotlin.coroutines.Continuation;

/** The continuation a coroutine's result is handed to when its block ends. */
public interface ResultSink<T> extends Continuation<T> {
}
