package com.lanbefen.weather.holder.realtime.weather_change

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lanbefen.weather.R
import com.wedev.tools.bean.WPageDataBean
import com.zallerix.branch.holder.realtime.RouteNavigation
import com.zallerix.branch.holder.realtime.WeatherChangeViewCallback
import unnamed.DensityScaler

/** Views of the realtime card: the rain strip of the next 2 hours and the weather-change notice. */
object WeatherViewRender {

    /** One bar per radar value (precipitation, mm/h) of the next 2 hours. */
    fun renderRadar(parent: ViewGroup, pageData: WPageDataBean, values: List<Double>): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.weather_radar_strip, parent, false)
        val bars = view.requireViewById<LinearLayout>(R.id.ll_radar_bars)
        val max = values.maxOrNull()?.takeIf { it > 0 } ?: 1.0
        val full = DensityScaler.dp(32f)
        for (value in values) {
            val bar = View(parent.context)
            bar.setBackgroundResource(R.drawable.shape_radar_bar)
            val params = LinearLayout.LayoutParams(0, maxOf(1, (full * value / max).toInt()), 1f)
            params.marginEnd = DensityScaler.dp(1f)
            bars.addView(bar, params)
        }
        val rainy = values.count { it > 0 }
        view.requireViewById<TextView>(R.id.tv_radar_text).text =
            "Rain in ${values.indexOfFirst { it > 0 } * 120 / values.size} min, $rainy of ${values.size} steps"
        return view
    }

    /**
     * The notice that tomorrow's weather differs from today's; it goes into the layout through
     * [WeatherChangeViewCallback] (which hides the layout when there is none), a tap navigates by
     * [RouteNavigation], and [callback] hears of a notice shown.
     */
    fun loadWeatherChangeView(
        layout: FrameLayout,
        pageData: WPageDataBean,
        cityCode: String,
        flag: Boolean,
        callback: (View?) -> Unit
    ) {
        val days = pageData.forecast15DayWeathers?.forecast15DayWeathers
        val today = pageData.realTimeWeather
        var view: View? = null
        if (days != null && days.size > 2 && today != null && days[2].dayWeatherType != today.weatherType) {
            val tomorrow = days[2]
            view = LayoutInflater.from(layout.context).inflate(R.layout.weather_change_notice, layout, false)
            view.requireViewById<TextView>(R.id.tv_change_text).text =
                "Tomorrow: ${tomorrow.dayWeatherCustomDesc}, ${tomorrow.temperature.min}~${tomorrow.temperature.max}"
            view.setOnClickListener { RouteNavigation() }
        }
        WeatherChangeViewCallback(layout).invoke(view)
        if (view != null) callback(view)
    }
}
