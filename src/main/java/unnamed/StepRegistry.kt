package unnamed

/** Records the steps of the tool screens as statistics: entry source, step or page, action. */
object StepRegistry {

    @JvmStatic
    fun record(source: String, step: String, action: String) {
        AnalyticsTracker.track(source, step, action)
    }

    /** A page of the step rotation was opened. */
    @JvmStatic
    fun open(source: String, page: String, action: String) {
        AnalyticsTracker.track(source, page, action)
    }

    /** The name under which page [index] of the step rotation is recorded. */
    @JvmStatic
    fun pageAt(index: Int): String = index.toString()

    /** The name under which step [index] is recorded. */
    @JvmStatic
    fun toStep(index: Int): String = index.toString()
}
