package unnamed

/** Records an event with a number. */
object EventTracker {

    @JvmStatic
    fun track(event: String, value: Int) {
        AnalyticsTracker.track(event, value.toString())
    }
}
