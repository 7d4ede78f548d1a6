package unnamed

object NumberParser {

    /** The decimal number in [text], or [defaultValue] when it is none. */
    @JvmStatic
    fun parseInt(text: String, defaultValue: Int): Int = text.trim().toIntOrNull() ?: defaultValue
}
