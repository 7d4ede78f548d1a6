/*
 * Builds the 24-hour strip of the weather page from a WPageDataBean, one inflated row per forecast
 * hour. Each bind clears the strip and rebuilds it, so binding again replaces rows rather than
 * adding more.
 */
package com.zallerix.branch.holder._24hours

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.wedev.tools.bean.WPageDataBean
import com.wedev.tools.holder.BaseHolder
import com.zallerix.branch.R
import unnamed.DateText
import unnamed.WeatherIconMapper

/** The 24-hour card: hour, icon and temperature of each coming hour. */
class Weather24HourEnjoyWeatherHolder(
    context: Context,
    cityCode: String,
    cityName: String,
    fragmentManager: FragmentManager,
    parent: ViewGroup
) : BaseHolder(LayoutInflater.from(context).inflate(R.layout.weather_24hour_holder, parent, false)) {
    private val hours: LinearLayout = itemView.requireViewById(R.id.ll_hours)

    override fun bindData(data: Any?, key: String) {
        if (data !is WPageDataBean) return
        // Clearing first keeps a rebind from stacking a second set of hours under the first.
        hours.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)
        // A null forecast or a null hour list gives no rows, and at most 24 hours are shown even
        // if more arrive.
        for (hour in data.forecast24HourWeather?.forecast24HourWeathers.orEmpty().take(24)) {
            val item = inflater.inflate(R.layout.weather_24hour_item, hours, false)
            item.requireViewById<TextView>(R.id.tv_hour).text = DateText.formatDate(hour.date)
            // Characters 11–12 of the date are read as the hour, as in a "yyyy-MM-dd HH:mm"
            // layout; a date shorter than 13 characters throws here.
            val hourOfDay = hour.date.substring(11, 13).toInt()
            // Hours before 6 or from 18 on take the night icon, so hour 19 gives night and hour 6
            // gives day.
            item.requireViewById<ImageView>(R.id.iv_hour_icon)
                .setImageResource(WeatherIconMapper.drawableFor(hour.weatherType, hourOfDay < 6 || hourOfDay >= 18))
            item.requireViewById<TextView>(R.id.tv_hour_temp).text = "${hour.temperature}°"
            hours.addView(item)
        }
    }
}
