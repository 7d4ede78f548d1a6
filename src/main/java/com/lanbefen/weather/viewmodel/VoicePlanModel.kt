package com.lanbefen.weather.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.wedev.tools.bean.WPageDataBean
import unnamed.DelayedExecutor
import unnamed.VoicePlayer

/**
 * The voice weather broadcast of a city: the page data it reads out, the plan (the sentences), and
 * its playing through VoicePlayer's speech stand-in, one sentence a second.
 */
class VoicePlanModel(private val activity: AppCompatActivity) {
    private val pageData = MutableLiveData<WPageDataBean>()
    private var playing: Runnable? = null

    fun pageLiveData(): LiveData<WPageDataBean> = pageData

    /** Hands on the page data the app holds for the city. */
    fun requestPageData(cityCode: String) {
        pages[cityCode]?.let { pageData.value = it }
    }

    /** Builds the plan from the page data. */
    fun reset() {
        val data = pageData.value ?: return
        latest = buildPlan(data)
    }

    fun play(onProgress: (Int, Int) -> Unit, onDone: () -> Unit) {
        val plan = latest
        VoicePlayer.start()
        var index = 0
        val step = object : Runnable {
            override fun run() {
                if (!VoicePlayer.isPlaying() || activity.isFinishing) return
                if (index < plan.size) {
                    onProgress(index, plan.size)
                    index++
                    DelayedExecutor.postDelayed(this, 1000L)
                } else {
                    VoicePlayer.stop()
                    onDone()
                }
            }
        }
        playing = step
        DelayedExecutor.post(step)
    }

    fun stopPlayback() {
        VoicePlayer.stop()
        playing = null
    }

    companion object {
        /** The page data of each city, as the page loaded it. */
        @JvmField
        val pages = HashMap<String, WPageDataBean>()

        private var latest: List<String> = emptyList()

        @JvmStatic
        fun latestPlan(): List<String> = latest

        fun buildPlan(data: WPageDataBean): List<String> {
            val plan = ArrayList<String>()
            data.realTimeWeather?.let {
                plan.add("Now ${it.weatherCustomDesc}, ${it.temperature} degrees")
                plan.add("Humidity ${it.humidity}, ${it.windDirection} ${it.windLevel}")
            }
            data.forecast15DayWeathers?.forecast15DayWeathers?.getOrNull(1)?.let {
                plan.add("Today ${it.dayWeatherCustomDesc}, ${it.temperature.min} to ${it.temperature.max} degrees")
            }
            return plan
        }
    }
}
