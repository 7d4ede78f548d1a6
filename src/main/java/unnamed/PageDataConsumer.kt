package unnamed

/** A callback that takes one value. */
interface PageDataConsumer<P, R> : (P) -> R
