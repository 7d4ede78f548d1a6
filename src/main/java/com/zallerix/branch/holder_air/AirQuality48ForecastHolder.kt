/*
 * Fills a card with an hourly air-quality trend. bindData turns each hourly forecast entry of a
 * WPageDataBean into a trend item and tracks the peak AQI. It then replaces the container's chart
 * with a new DaysAirTrendView and sets the title, value and axis labels. Data of any other type is
 * ignored.
 */
package com.zallerix.branch.holder_air

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zallerix.branch.R
import com.zallerix.branch.databinding.WeatherForecast48Binding
import com.zallerix.branch.view.AirQuality15TrendViewJishi
import com.zallerix.branch.view.DaysAirTrendView
import com.wedev.tools.bean.WPageDataBean
import com.wedev.tools.holder.BaseHolder
import kotlin.math.max
import unnamed.DateText
import unnamed.StringDecoder

class AirQuality48ForecastHolder(context: Context, mCityCode: String, mCityName: String, fragmentManager: FragmentManager, parent: ViewGroup):
    BaseHolder(LayoutInflater.from(context).inflate(R.layout.weather_forecast_48, parent, false)) {

    val binding = WeatherForecast48Binding.bind(itemView)

    override fun bindData(data: Any?, key: String) {
        if (data !is WPageDataBean) return
        val trendItems = arrayListOf<AirQuality15TrendViewJishi.TrendItem>()
        // Highest AQI across all forecast hours
        var maxAqi = 0
        for (index in data.forecast24HourWeather.forecast24HourWeathers.indices) {
            val item = data.forecast24HourWeather.forecast24HourWeathers[index]
            // Index 0 gets a decoded fixed label instead of a formatted date. The second field
            // needs item.date to split into at least three parts.
            trendItems.add(AirQuality15TrendViewJishi.TrendItem(if (index == 0) StringDecoder.decode("") else DateText.formatDate(item.date), "${item.date.split(StringDecoder.decode(
                "")).get(1)}/${item.date.split(StringDecoder.decode(
                "")).get(2)}", item.aqiValue, index == 0, Point()))
            maxAqi = max(maxAqi, item.aqiValue)
        }
        // Clearing first keeps rebinding from stacking chart views.
        binding.trendContainer.removeAllViews()
        binding.trendContainer.addView(DaysAirTrendView(itemView.context).apply {
            viewType = 3
            setData(trendItems, false)
        })
        binding.titleText.text = StringDecoder.decode("")
        // Integer division: a peak of 90 shows 90 + 30 = 120.
        binding.valueText.text = (maxAqi + (maxAqi / 3)).toString()
        binding.sumText.text = maxAqi.toString()
        // With fewer than 15 items, index 8 or 14 throws. Labels set before the failure keep their
        // new text, and the rest are left unchanged.
        runCatching {
            binding.startLabel.text = trendItems[0].label()
            binding.midLabel.text = trendItems[8].label()
            binding.lateLabel.text = trendItems[14].label()
            binding.endLabel.text = trendItems[trendItems.size - 1].label()
        }
    }

}
