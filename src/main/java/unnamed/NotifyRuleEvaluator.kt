package unnamed

import com.blankj.utilcode.util.Utils
import com.lanbefen.weather.R
import com.lanbefen.weather.model.bean.Forecast15DayBean

/**
 * The smart-notify rules. Each gives the line to show, whether the rule is hit, and the value it looked at:
 * air quality (hit above AQI 100), rain (hit when the day's weather is rain), temperature change against
 * the day before (hit from 5 degrees of the highs).
 */
object NotifyRuleEvaluator {
    private const val AQI_LIMIT = 100
    private const val TEMPERATURE_LIMIT = 5

    fun evaluateAir(entity: SmartEntity, day: Forecast15DayBean): Triple<String, Boolean, Int> {
        val aqi = day.aqi.avgValue
        val hit = aqi > AQI_LIMIT
        val text = Utils.getApp().getString(if (hit) R.string.notify_air_hit else R.string.notify_air_ok, day.aqi.avgDesc, aqi)
        return Triple(text, hit, aqi)
    }

    fun evaluateRain(entity: SmartEntity, day: Forecast15DayBean): Triple<String, Boolean, Int> {
        val hit = day.daytimeWeather.contains("RAIN")
        val text = if (hit) Utils.getApp().getString(R.string.notify_rain_hit, day.skyconDesc)
        else Utils.getApp().getString(R.string.notify_rain_ok)
        return Triple(text, hit, if (hit) 1 else 0)
    }

    fun evaluateTemperature(entity: SmartEntity, today: Forecast15DayBean, yesterday: Forecast15DayBean): Triple<String, Boolean, Int> {
        val change = today.temperature.max - yesterday.temperature.max
        val hit = Math.abs(change) >= TEMPERATURE_LIMIT
        val text = Utils.getApp().getString(if (hit) R.string.notify_temperature_hit else R.string.notify_temperature_ok, change)
        return Triple(text, hit, change)
    }
}
