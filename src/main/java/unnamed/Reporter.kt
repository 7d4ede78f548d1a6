package unnamed

/** Reports an event with one property. */
object Reporter {

    @JvmStatic
    fun track(event: String, property: Pair<String, Boolean>) {
        AnalyticsTracker.track(event, property.first, property.second.toString())
    }
}
