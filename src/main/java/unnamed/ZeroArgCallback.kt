package unnamed

/** A callback without arguments that returns [R] (EmptyResult or Unit when it returns nothing). */
interface ZeroArgCallback<R> {
    operator fun invoke(): R
}
