package unnamed

/** A callback with no argument. */
interface ZeroArgCallback<R> : () -> R
