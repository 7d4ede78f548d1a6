/*
 * Lays out the 40-day forecast as a calendar: days are placed in rows of seven, each cell showing
 * the day of month and the low~high range, with a background that marks days with precipitation.
 */
package com.zallerix.branch.holder.hodler_40day

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.wedev.tools.bean.WPageDataBean
import com.wedev.tools.holder.BaseHolder
import com.zallerix.branch.R

/** The 40-day calendar card: a week per row, each day with its date and its low~high. */
class Weather40DayCalendarHolder110612(
    context: Context,
    cityCode: String,
    cityName: String,
    fragmentManager: FragmentManager,
    parent: ViewGroup
) : BaseHolder(LayoutInflater.from(context).inflate(R.layout.weather_40day_calendar_holder, parent, false)) {
    private val weeks: LinearLayout = itemView.requireViewById(R.id.ll_weeks)

    override fun bindData(data: Any?, key: String) {
        if (data !is WPageDataBean) return
        // Rows are rebuilt on each bind, so a rebind replaces the calendar instead of appending to
        // it.
        weeks.removeAllViews()
        var week: LinearLayout? = null
        for ((index, day) in data.forecast40DayWeathers.orEmpty().withIndex()) {
            // A new row starts at index 0, 7, 14 and so on; 40 days give six rows, the last
            // holding five cells.
            if (index % 7 == 0) {
                week = LinearLayout(itemView.context)
                weeks.addView(week)
            }
            val cell = TextView(itemView.context)
            cell.gravity = Gravity.CENTER
            cell.textSize = 10f
            // Characters 8–9 of the date are taken as the day of month, as in a "yyyy-MM-dd"
            // layout.
            cell.text = "${day.date.substring(8, 10)}\n${day.temperature.min}~${day.temperature.max}"
            cell.setBackgroundResource(if (day.precipitation > 0) R.drawable.shape_day_rain else R.drawable.shape_day_dry)
            // The row is set at index 0, so it is non-null here; every cell has weight 1, which
            // makes the five cells of a short last row wider than those of full rows.
            week!!.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
