/*
 * Fills the 40-day rain card from a WPageDataBean: a count of days with precipitation, and one bar
 * per day drawn by TrendBars with heights scaled to the wettest day.
 */
package com.zallerix.branch.holder.hodler_40day

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.wedev.tools.bean.WPageDataBean
import com.wedev.tools.holder.BaseHolder
import com.zallerix.branch.R
import com.zallerix.branch.view.TrendBars

/** The 40-day rain card: how many days bring rain, and a bar of precipitation per day. */
class DaysRainTrendHolder(
    context: Context,
    cityCode: String,
    cityName: String,
    fragmentManager: FragmentManager,
    parent: ViewGroup
) : BaseHolder(LayoutInflater.from(context).inflate(R.layout.weather_40day_trend_holder, parent, false)) {
    private val title: TextView = itemView.requireViewById(R.id.tv_title)
    private val summary: TextView = itemView.requireViewById(R.id.tv_summary)
    private val bars: LinearLayout = itemView.requireViewById(R.id.ll_bars)

    override fun bindData(data: Any?, key: String) {
        if (data !is WPageDataBean) return
        // A null list is treated as no days, so the card reads "0 rainy days in 0" with no bars.
        val days = data.forecast40DayWeathers.orEmpty()
        title.setText(R.string.card_40day_rain)
        // Only strictly positive precipitation counts as rain, so 12 wet days out of 40 reads "12
        // rainy days in 40".
        summary.text = "${days.count { it.precipitation > 0 }} rainy days in ${days.size}"
        // TrendBars scales each bar against the largest value and falls back to 1 when all are
        // zero, so a dry spell still draws one-pixel bars.
        TrendBars.fill(bars, days.map { it.precipitation.toFloat() }, R.drawable.shape_bar_rain)
    }
}
