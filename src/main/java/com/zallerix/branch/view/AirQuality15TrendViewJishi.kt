package com.zallerix.branch.view

import android.graphics.Point

/** The AQI trend charts' items. */
object AirQuality15TrendViewJishi {

    /** One point of an AQI chart: its label, its date ("MM/dd") and its AQI; isFirst marks the first (current) item. */
    class TrendItem(
        val label: String,
        val value: String,
        val avgValue: Int,
        val isFirst: Boolean,
        val point: Point
    ) {
        val date: String get() = value
        val aqi: Int get() = avgValue

        fun label(): String = label
    }
}
