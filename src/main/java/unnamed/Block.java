package unnamed;

import kotlin.jvm.functions.Function2;

/** A coroutine's block: called with its receiver and the continuation that takes its result. */
public interface Block<R, C, T> extends Function2<R, Object, T> {
}
