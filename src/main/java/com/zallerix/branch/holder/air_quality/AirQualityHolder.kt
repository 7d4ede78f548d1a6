/*
 * Fills the air-quality card from a WPageDataBean: the AQI number from the realtime weather, its
 * level word and background from AqiHelper, and the suggested measures from the air-quality data.
 */
package com.zallerix.branch.holder.air_quality

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.wedev.tools.bean.WPageDataBean
import com.wedev.tools.holder.BaseHolder
import com.zallerix.branch.R
import unnamed.AqiHelper

/** The air card of the weather page: AQI, its level and the advice. */
class AirQualityHolder(
    context: Context,
    cityCode: String,
    cityName: String,
    fragmentManager: FragmentManager,
    parent: ViewGroup,
    spanCount: Int
) : BaseHolder(LayoutInflater.from(context).inflate(R.layout.weather_air_quality_holder, parent, false)) {
    private val value: TextView = itemView.requireViewById(R.id.tv_aqi_value)
    private val level: TextView = itemView.requireViewById(R.id.tv_aqi_level)
    private val advice: TextView = itemView.requireViewById(R.id.tv_aqi_advice)

    override fun bindData(data: Any?, key: String) {
        // Without realtime weather the bind returns early and the views keep whatever the previous
        // bind set.
        if (data !is WPageDataBean || data.realTimeWeather == null) return
        val aqi = data.realTimeWeather.aqiInt
        value.text = aqi.toString()
        // The level and background come from the same AqiHelper band, so they always agree; an AQI
        // of 120 gives band 2, "Light" with shape_aqi_3.
        level.text = AqiHelper.formatAqi(aqi)
        level.setBackgroundResource(AqiHelper.aqiBackground(aqi))
        // A missing air-quality object leaves the advice empty instead of showing stale text.
        advice.text = data.airQuality?.aqiSuggestMeasures.orEmpty()
    }
}
