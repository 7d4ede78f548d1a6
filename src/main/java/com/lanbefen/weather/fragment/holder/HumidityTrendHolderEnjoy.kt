/*
 * Binds the humidity card from the page data. The current humidity is shown as text, and up to 24
 * hourly humidity values are drawn as bars by TrendBars in the bar row.
 */
package com.lanbefen.weather.fragment.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.lanbefen.weather.R
import com.wedev.tools.bean.WPageDataBean
import com.wedev.tools.holder.BaseHolder
import com.zallerix.branch.view.TrendBars

/** The humidity card: the humidity now and a bar per coming hour. */
class HumidityTrendHolderEnjoy(
    context: Context,
    cityCode: String,
    cityName: String,
    fragmentManager: FragmentManager,
    parent: ViewGroup,
    spanCount: Int
) : BaseHolder(LayoutInflater.from(context).inflate(R.layout.weather_humidity_trend_holder, parent, false)) {
    private val now: TextView = itemView.requireViewById(R.id.tv_humidity_now)
    private val bars: LinearLayout = itemView.requireViewById(R.id.ll_bars)

    override fun bindData(data: Any?, key: String) {
        // Any other kind of data leaves the card as it was last bound.
        if (data !is WPageDataBean) return
        // Shows empty text when there is no realtime weather or no humidity value.
        now.text = data.realTimeWeather?.humidity.orEmpty()
        // Missing forecast data gives an empty list, and only the first 24 hours are kept; for
        // example, 48 entries give 24 bars.
        val hours = data.forecast24HourWeather?.forecast24HourWeathers.orEmpty().take(24)
        TrendBars.fill(bars, hours.map { it.humidity.toFloat() }, R.drawable.shape_bar_humidity)
    }
}
