/*
 * Binds the AQI forecast card by rebuilding its row list from the 15-day forecast. Each day after
 * the first gets an inflated row with its date label, its average AQI and a level text and
 * background from AqiHelper. Without 15-day data, the list ends up empty.
 */
package com.lanbefen.weather.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.lanbefen.weather.R
import com.wedev.tools.bean.WPageDataBean
import com.wedev.tools.holder.BaseHolder
import unnamed.AqiHelper
import unnamed.DateText

/** The AQI forecast card of the air page: each coming day's AQI and level. */
class AirQualityForecastHolder(
    context: Context,
    cityCode: String,
    cityName: String,
    fragmentManager: FragmentManager,
    parent: ViewGroup,
    spanCount: Int
) : BaseHolder(LayoutInflater.from(context).inflate(R.layout.weather_air_forecast_holder, parent, false)) {
    private val rows: LinearLayout = itemView.requireViewById(R.id.ll_rows)

    override fun bindData(data: Any?, key: String) {
        if (data !is WPageDataBean) return
        // Cleared first, so a rebind replaces the rows instead of adding to them.
        rows.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)
        // The first entry is skipped, so 15 days give 14 rows.
        for (day in data.forecast15DayWeathers?.forecast15DayWeathers.orEmpty().drop(1)) {
            // Inflated against rows without attaching, so the row gets the parent's layout params
            // and is added further down.
            val row = inflater.inflate(R.layout.weather_air_forecast_item, rows, false)
            row.requireViewById<TextView>(R.id.tv_day).text = DateText.formatDayLabel(day.date)
            row.requireViewById<TextView>(R.id.tv_day_aqi).text = day.aqi.avgValue.toString()
            val level = row.requireViewById<TextView>(R.id.tv_day_level)
            // The text and the background come from the same average value, so they always agree.
            level.text = AqiHelper.formatAqi(day.aqi.avgValue)
            level.setBackgroundResource(AqiHelper.aqiBackground(day.aqi.avgValue))
            rows.addView(row)
        }
    }
}
