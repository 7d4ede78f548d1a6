/*
 * Fills one RecyclerView row with a day's forecast and its smart-notification results, and is
 * passed around as a callback that takes a nullable forecast list. Each call picks a day and the
 * entry before it from the list. It then sets the shared weather views: icon, description, air
 * quality and the min/max temperature. Next it runs the NotifyRuleEvaluator rules chosen by
 * smartEntity.type, and hands each result to cityAdapter for the nice-day label and the per-rule
 * notify text.
 */
package com.lanbefen.weather.smartnotify

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wedev.tools.view.CustomFontTextView
import com.lanbefen.weather.R
import com.lanbefen.weather.model.bean.Forecast15DayBean
import unnamed.CityCodeParser
import unnamed.Keys
import unnamed.NotifyRuleEvaluator
import unnamed.SmartEntity

/**
 * Holds the row holder, rule entity and adapter fixed at construction, so every invoke rewrites
 * the same row's views.
 */
class ItemLayoutUpdater(
        private val tabPosition: Int,
        private val holder: RecyclerView.ViewHolder,
        private val smartEntity: SmartEntity,
        private val cityAdapter: CityAdapter
) : (ArrayList<Forecast15DayBean>?) -> Unit {

    override fun invoke(forecasts: ArrayList<Forecast15DayBean>?) {
        // A null list leaves the row exactly as it was.
        if (forecasts == null) return
        // The day shown is offset by one from the tab. For example, tabPosition 0 reads index 1 as
        // today and index 0 as yesterday. Both lookups run before any view is written, so a list
        // that is too short returns with nothing bound.
        val today = forecasts.getOrNull(tabPosition + 1) ?: return
        // Only the temperature rule reads yesterday, yet a missing entry here stops types 1 and 2
        // from binding too.
        val yesterday = forecasts.getOrNull(tabPosition + 1 - 1) ?: return
        CityCodeParser.bindIcon(
            holder.itemView.findViewById<ImageView>(R.id.iv_weather_icon),
            today.daytimeWeather
        )
        // 描述 晴天
        holder.itemView.findViewById<CustomFontTextView>(R.id.tv_weather_description).text = today.skyconDesc
        // 空气质量
        holder.itemView.findViewById<TextView>(R.id.tv_air_quality).text = today.aqi.avgDesc
        // 最低、最高温度
        holder.itemView.findViewById<TextView>(R.id.tv_temperature).let { textView ->
            val format = String.format(
                    Keys.getKey(""),
                    today.temperature.min,
                    today.temperature.max
            )
            // The format string from Keys receives the minimum first and the maximum second.
            textView.text = format
        }

        // 1 空气质量, 2 降雨, 3 温差, 4 全部
        when (smartEntity.type) {
            1 -> {// 空气质量
                // setNiceDay is passed true only when the triple's second value is false.
                val triple = NotifyRuleEvaluator.evaluateAir(smartEntity, today)

                holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).also { textView ->
                    cityAdapter.setNiceDay(textView, !triple.second, tabPosition)
                }

                // 描述 空气质量
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air).also { textView ->
                    cityAdapter.bindNotifyItem(textView, triple)
                }
            }

            2 -> {
                // Same pattern as air, using the rain rule and the rain notify view.
                val triple = NotifyRuleEvaluator.evaluateRain(smartEntity, today)
                holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).also { textView ->
                    cityAdapter.setNiceDay(textView, !triple.second, tabPosition)
                }
                // 描述 降雨
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain).also { textView ->
                    cityAdapter.bindNotifyItem(textView, triple)
                }
            }

            3 -> {
                // This rule compares today against the previous list entry.
                val triple = NotifyRuleEvaluator.evaluateTemperature(
                    smartEntity,
                    today,
                    yesterday
                )
                holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).also { textView ->
                    cityAdapter.setNiceDay(textView, !triple.second, tabPosition)
                }
                // 描述 温差
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature).also { textView ->
                    cityAdapter.bindNotifyItem(textView, triple)
                }
            }

            // All three rules run, and nice day needs every second value to be false. For example,
            // air false, rain true and temperature false gives setNiceDay false. Each notify view
            // still gets its own triple.
            4 -> {
                val triple_air = NotifyRuleEvaluator.evaluateAir(smartEntity, today)
                val triple_rain = NotifyRuleEvaluator.evaluateRain(smartEntity, today)
                val triple_temperature = NotifyRuleEvaluator.evaluateTemperature(
                    smartEntity,
                    today,
                    yesterday
                )
                holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).also { textView ->
                    cityAdapter.setNiceDay(
                            textView,
                            !(triple_air.second || triple_rain.second || triple_temperature.second),
                            tabPosition
                    )
                }
                // 空气质量
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air).also { textView ->
                    cityAdapter.bindNotifyItem(textView, triple_air)
                }
                // 降雨
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain).also { textView ->
                    cityAdapter.bindNotifyItem(textView, triple_rain)
                }
                // 温差
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature).also { textView ->
                    cityAdapter.bindNotifyItem(textView, triple_temperature)
                }
            }
            else -> Unit
        }
    }

}
