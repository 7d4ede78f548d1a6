/*
 * Builds an air quality trend card from the page's daily forecasts: bindData skips the first day,
 * turns each remaining day into a trend item and tracks the highest daily average AQI. The items
 * feed a newly created DaysAirTrendView that replaces whatever the chart container held. The same
 * list fills four label and value pairs taken from fixed positions, and the peak value sets the
 * scale texts.
 */
package com.zallerix.branch.holder_air

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zallerix.branch.R
import com.zallerix.branch.databinding.WeatherForecast15SummerweatherBinding
import com.zallerix.branch.view.AirQuality15TrendViewJishi
import com.zallerix.branch.view.DaysAirTrendView
import com.wedev.tools.bean.WPageDataBean
import com.wedev.tools.holder.BaseHolder
import unnamed.DateText
import unnamed.Keys
import kotlin.math.max

class AirQuality15ForecastHolder(
    context: Context,
    mCityCode: String,
    mCityName: String,
    fragmentManager: FragmentManager,
    parent: ViewGroup
) : BaseHolder(
    LayoutInflater.from(context).inflate(R.layout.weather_forecast_15_summerweather, parent, false)
) {
    private val binding = WeatherForecast15SummerweatherBinding.bind(itemView)

    override fun bindData(data: Any?, key: String) {
        // Any other data type leaves the views as they were.
        if (data !is WPageDataBean) return

        val trendList = mutableListOf<AirQuality15TrendViewJishi.TrendItem>()
        var maxAqi = 0

        for (index in data.forecast15DayWeathers.forecast15DayWeathers.indices) {
            if (index == 0) continue

            val item = data.forecast15DayWeathers.forecast15DayWeathers[index]
            // The first kept day gets a fixed label instead of a formatted date.
            val dateLabel = if (index == 1) Keys.resolve("") else DateText.formatDate(item.date)

            trendList.add(
                AirQuality15TrendViewJishi.TrendItem(
                    label = dateLabel,
                    value = "${item.date.split(Keys.resolve(""))[1]}/${item.date.split(Keys.resolve(""))[2]}",
                    avgValue = item.aqi.avgValue,
                    isFirst = (index == 1),
                    point = Point()
                )
            )

            maxAqi = max(maxAqi, item.aqi.avgValue)
        }

        val trendView = DaysAirTrendView(itemView.context).apply {
            viewType = 4
            setData(trendList, false)
        }

        binding.chartContainer.apply {
            removeAllViews()
            addView(trendView)
        }

        binding.titleText.text = Keys.resolve("")
        // The top of the scale is the peak plus a third of it, using integer division, so a peak
        // of 150 gives 200.
        binding.maxAqiText.text = (maxAqi + maxAqi / 3).toString()
        binding.avgAqiText.text = maxAqi.toString()

        // If no days come after the first, trendList[0] throws and the empty catch leaves all
        // eight texts unchanged. A shorter list makes getOrNull set null on the middle texts,
        // which blanks them.
        try {
            binding.firstLabel.text = trendList[0].label
            binding.day5Label.text = trendList.getOrNull(5)?.label
            binding.day9Label.text = trendList.getOrNull(9)?.label
            binding.lastLabel.text = trendList[trendList.size - 1].label

            binding.firstValue.text = trendList[0].value
            binding.day5Value.text = trendList.getOrNull(5)?.value
            binding.day9Value.text = trendList.getOrNull(9)?.value
            binding.lastValue.text = trendList[trendList.size - 1].value
        } catch (e: Throwable) {
        }
    }
}
