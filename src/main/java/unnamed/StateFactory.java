package unnamed;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

/** Turns a coroutine's result into a job state. */
public final class StateFactory {
    private StateFactory() {}

    /** A failure becomes a {@link CancelState}; a value stays itself. */
    public static Object toState(Object result, Function1<? super Throwable, ?> onCancellation, int mask, Object marker) {
        if (result instanceof Result.Failure) {
            return new CancelState(((Result.Failure) result).exception);
        }
        return result;
    }
}
