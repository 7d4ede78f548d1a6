/*
 * Fills the air-quality header card from a page data bean. Depending on three constructor flags,
 * it hides the title and back icon, then draws the dial, the local time, the advice text, a
 * three-column pollutant grid, an icon, the AQI number, its level and a background. Only bindData
 * drives the view. It calls getAirIcon and buildGasList, and one adapter instance is reused across
 * binds.
 */
package com.zallerix.branch.holder_air

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.zallerix.branch.databinding.WeatherAirQualityItemHeaderBaseBinding
import com.wedev.tools.bean.WAirQualityBean
import com.wedev.tools.bean.WGasBean
import com.wedev.tools.bean.WPageDataBean
import com.wedev.tools.holder.BaseHolder
import com.lanbefen.weather.R
import com.lanbefen.weather.adapter.AirQualityGasBaseAdapter
import org.joda.time.LocalTime
import unnamed.AqiHelper
import unnamed.StringDecoder

/**
 * The layout is inflated against parent without being attached, so parent's layout params apply
 * while attaching is left to the recycler. secondPage hides both title and back icon whatever
 * showTitle and showBackIcon say.
 */
class AirQualityBaseHeader(
    val context: Context,
    mCityCode: String,
    private val mCityName: String,
    fragmentManager: FragmentManager,
    parent: ViewGroup,
    private val showTitle: Boolean,
    private val showBackIcon: Boolean,
    private val secondPage: Boolean
) : BaseHolder(
    LayoutInflater.from(context).inflate(
        R.layout.weather_air_quality_item_header_base,
        parent,
        false
    )
) {
    private val binding: WeatherAirQualityItemHeaderBaseBinding =
        WeatherAirQualityItemHeaderBaseBinding.bind(itemView)
    /**
     * Created once per holder; each bind swaps its contents through setData rather than building a
     * new adapter.
     */
    private val adapter: AirQualityGasBaseAdapter = AirQualityGasBaseAdapter()

    /**
     * Any data that is not a WPageDataBean, or lacks realTimeWeather, returns before touching a
     * view, so the card keeps whatever the previous bind drew.
     */
    override fun bindData(data: Any?, cityCode: String) {
        if (data !is WPageDataBean) {
            return
        }
        if (data.realTimeWeather == null) {
            return
        }
        // Views are only ever set to GONE here, never back to VISIBLE, so a hide from an earlier
        // bind persists on this holder.
        if (!showTitle) {
            binding.titleLayout.visibility = View.GONE
        }
        if (!showBackIcon) {
            binding.backIcon.visibility = View.GONE
        }
        if (secondPage) {
            binding.titleLayout.visibility = View.GONE
            binding.backIcon.visibility = View.GONE
        }
        binding.airDial.reset()
        binding.airDial.setValues(data.realTimeWeather.aqiInt)
        // Title, time, advice, grid, icon, value and level are set only when airQuality exists;
        // otherwise they keep their previous contents.
        if (data.airQuality != null) {
            val time = LocalTime()
            binding.titleLayout.text = mCityName
            var hour = "" + time.hourOfDay
            // Hours and minutes under 10 get a decoded prefix before the digit: for 9:05 both
            // parts take it, for 14:30 neither does.
            if (time.hourOfDay < 10) {
                hour = StringDecoder.decode("") + time.hourOfDay
            }
            var min = "" + time.minuteOfHour
            if (time.minuteOfHour < 10) {
                min = StringDecoder.decode("") + time.minuteOfHour
            }
            binding.timeText.text = hour + ":" + min + StringDecoder.decode("")
            binding.suggestionText.text = data.airQuality.aqiSuggestMeasures
            adapter.setData(buildGasList(data.airQuality))
            adapter.notifyDataSetChanged()
            // A fresh three-column manager is installed on every bind, so the six pollutants from
            // buildGasList sit in two rows of three.
            binding.gasList.layoutManager = GridLayoutManager(itemView.context, 3)
            binding.gasList.adapter = adapter
            binding.iconView.setImageResource(getAirIcon(data.realTimeWeather.aqiInt))
            binding.aqiValueText.text = data.realTimeWeather.aqiInt.toString()
            binding.levelText.text = AqiHelper.formatAqi(data.realTimeWeather.aqiInt)
        }
        // The click finishes the screen only when context is an Activity; for any other context it
        // does nothing.
        binding.backIcon.setOnClickListener(View.OnClickListener { if (context is Activity) ActivityUtils.finishActivity(
            context
        ) })
        val weatherType: String = data.realTimeWeather.weatherType
        onWeatherTypeChanged(weatherType)
        // Bands split at 100 inclusive: an AQI of 100 gets bg_air_top_bg_1 and 101 gets
        // bg_air_top_bg_2.
        binding.bgImage.background = context.getDrawable(if(data.realTimeWeather.aqiInt<=100) R.drawable.bg_air_top_bg_1 else R.drawable.bg_air_top_bg_2)
    }

    /**
     * Upper bounds are inclusive and checked in ascending order. Zero, negatives and up to 50
     * share icon_air_1, and above 200 all map to icon_airic_5. For example, 150 gives icon_airic_3
     * and 151 gives icon_airic_4.
     */
    fun getAirIcon(aqi: Int): Int {
        if (aqi <= 0) {
            return R.drawable.icon_air_1
        }else if (aqi <= 50) {
            return R.drawable.icon_air_1
        }else if (aqi <= 100) {
            return R.drawable.icon_airic_2
        }else if (aqi <= 150) {
            return R.drawable.icon_airic_3
        }else if (aqi <= 200) {
            return R.drawable.icon_airic_4
        }else {
            return R.drawable.icon_airic_5
        }
    }

    fun onWeatherTypeChanged(weatherType: String?) {
    }

    /**
     * Always returns a non-null list of exactly six entries in fixed order: pm25, pm10, so2, no2,
     * co, o3. Each value is turned into text by string concatenation.
     */
    fun buildGasList(bean: WAirQualityBean): List<WGasBean>? {
        val result: MutableList<WGasBean> = ArrayList()
        var gasBean = WGasBean()
        gasBean.name = StringDecoder.decode("")
        gasBean.symbol = StringDecoder.decode("")
        gasBean.value = "" + bean.pm25
        result.add(gasBean)
        gasBean = WGasBean()
        gasBean.name = StringDecoder.decode("")
        gasBean.symbol = StringDecoder.decode("")
        gasBean.value = "" + bean.pm10
        result.add(gasBean)
        gasBean = WGasBean()
        gasBean.name = StringDecoder.decode("")
        gasBean.symbol = StringDecoder.decode("")
        gasBean.value = "" + bean.so2
        result.add(gasBean)
        gasBean = WGasBean()
        gasBean.name = StringDecoder.decode("")
        gasBean.symbol = StringDecoder.decode("")
        gasBean.value = "" + bean.no2
        result.add(gasBean)
        gasBean = WGasBean()
        gasBean.name = StringDecoder.decode("")
        gasBean.symbol = StringDecoder.decode("")
        gasBean.value = "" + bean.co
        result.add(gasBean)
        gasBean = WGasBean()
        gasBean.name = StringDecoder.decode("")
        gasBean.symbol = StringDecoder.decode("")
        gasBean.value = "" + bean.o3
        result.add(gasBean)
        return result
    }
}
