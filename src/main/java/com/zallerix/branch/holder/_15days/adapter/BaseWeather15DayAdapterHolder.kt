/*
 * Binds one day of a 15-day forecast into a list row and runs the row's animation view while the
 * row is on screen. bindData fills the date, the day and night icons and texts, the temperatures,
 * AQI and wind from a WForecast15DayBean. It marks the temperature that matches the range extremes
 * the caller passes in. onShown and onHidden start or stop animationView only while it is visible.
 */
package com.zallerix.branch.holder._15days.adapter

import android.graphics.Color
import android.view.View
import com.telravik.tool.base.ext.hideView
import com.telravik.tool.base.ext.showView
import com.zallerix.branch.R
import com.zallerix.branch.databinding.Weather15daysItem110607Binding
import com.wedev.tools.bean.WForecast15DayBean
import com.wedev.tools.holder.BaseHolder
import unnamed.AqiHelper
import unnamed.WeatherIconMapper
import unnamed.DateText
import unnamed.StringDecoder
import unnamed.ViewStyler

class BaseWeather15DayAdapterHolder(val binding: Weather15daysItem110607Binding) :
    BaseHolder(binding.root) {
    override fun onShown() {
        super.onShown()
        // Starts the animation only if it is not already running, so repeated onShown calls don't
        // restart it.
        if (binding.animationView.visibility == View.VISIBLE && !binding.animationView.isAnimating()) {
            binding.animationView.startAnimation()
        }
    }

    override fun onHidden() {
        super.onHidden()
        // Stops the animation only if it is running, which keeps onShown and onHidden balanced.
        if (binding.animationView.visibility == View.VISIBLE && binding.animationView.isAnimating()) {
            binding.animationView.stopAnimation()
        }
    }

    /**
     * If highestTemp is 31 and this day's max is 31, the max marker shows. A day that holds both
     * extremes shows both markers.
     */
    fun bindData(item: WForecast15DayBean, lowestTemp: Int, highestTemp: Int) {
        val formattedDate = DateText.formatDate(item.date)
        // The date container is dimmed only when the formatted date equals the decoded constant.
        // Otherwise full opacity is restored, because holders are reused across items.
        if (StringDecoder.decode("") == formattedDate) {
            binding.dateContainer.alpha = 0.4f
        } else {
            binding.dateContainer.alpha = 1f
        }
        binding.dateText.text = formattedDate
        binding.dayLabel.text = DateText.formatDayLabel(item.date)
        binding.dayIcon.setImageResource(
            WeatherIconMapper.drawableFor(
                item.dayWeatherType,
                false
            )
        )
        binding.nightIcon.setImageResource(
            WeatherIconMapper.drawableFor(
                item.nightWeatherType,
                true
            )
        )
        binding.dayDescText.text = item.dayWeatherCustomDesc
        binding.nightDescText.text = item.nightWeatherCustomDesc
        // The max temperature is written into two views.
        binding.maxTempText.text = "${item.temperature.max}"
        binding.maxTempLabel.text = "${item.temperature.max}"
        binding.minTempText.text = "${item.temperature.min}"
        // The highlight colours, backgrounds and markers are reset before the checks below.
        // Without this, a reused holder would keep the previous item's highlight.
        binding.minTempText.setBackgroundResource(0)
        binding.minTempText.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.maxTempLabel.setBackgroundResource(0)
        binding.maxTempLabel.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.maxStart.hideView()
        binding.minBar.hideView()
        binding.minStart.hideView()
        binding.maxBar.hideView()
        if (highestTemp == item.temperature.max) {
            binding.maxTempLabel.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.maxStart.showView()
            binding.maxBar.showView()
            ViewStyler.applyStyle(
                binding.maxBar,
                StringDecoder.decode(""),
                itemView.resources.getDimension(R.dimen.base_dp_4)
            )
        }
        if (lowestTemp == item.temperature.min) {
            binding.minTempText.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.minStart.showView()
            binding.minBar.showView()
            ViewStyler.applyStyle(
                binding.minBar,
                StringDecoder.decode(""),
                itemView.resources.getDimension(R.dimen.base_dp_4)
            )
        }
        // The AQI text and its background both come from the same average value.
        binding.aqiText.text = AqiHelper.formatAqi(item.aqi.avgValue)
        binding.aqiText.setBackgroundResource(
            AqiHelper.aqiBackground(
                item.aqi.avgValue
            )
        )
        binding.windDirectionText.text = "${item.windDirection}"
        binding.windLevelText.text = "${item.windLevel.avg}"
        binding.dayDescText.isSelected=true
        binding.nightDescText.isSelected=true
    }

}
