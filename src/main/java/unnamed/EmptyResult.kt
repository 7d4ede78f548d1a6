package unnamed

/** The result of a callback that returns nothing. */
object EmptyResult {
    override fun toString(): String = "EmptyResult"
}
