/*
 * Fills the 40-day temperature card from a WPageDataBean: it finds the day with the highest high
 * and the day with the lowest low for the summary, then hands each day's high to TrendBars as a
 * bar measured from just below the coldest low.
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

/** The 40-day temperature card: the highest and lowest temperature, and a bar of the high per day. */
class DaysTemperatureTrendHolder(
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
        val days = data.forecast40DayWeathers.orEmpty()
        // An empty list returns before any view is touched, so the previous summary and bars stay.
        if (days.isEmpty()) return
        // The list is known non-empty here, so both searches return a day; on ties the first
        // matching day is taken.
        val hottest = days.maxByOrNull { it.temperature.max }!!
        val coldest = days.minByOrNull { it.temperature.min }!!
        title.setText(R.string.card_40day_temperature)
        summary.text = "High ${hottest.temperature.max}° (${hottest.date}), low ${coldest.temperature.min}° (${coldest.date})"
        // Measuring from one degree under the coldest low keeps bars above zero height; with a
        // coldest low of -3 the floor is -4, and a day with a high of 5 gets a bar value of 9.
        val floor = coldest.temperature.min - 1
        TrendBars.fill(bars, days.map { (it.temperature.max - floor).toFloat() }, R.drawable.shape_bar_temperature)
    }
}
