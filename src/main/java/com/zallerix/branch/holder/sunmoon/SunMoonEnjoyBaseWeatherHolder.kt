/*
 * Fills the sun-and-moon card from the realtime weather: sunrise and sunset strings are turned
 * into minutes of the day, the current time becomes a 0–1 progress along the sun's arc, and the
 * moon pager is moved to the phase computed from the current time. The SunView is created on the
 * first bind and reused, and its progress is set after layout through a posted call.
 */
package com.zallerix.branch.holder.sunmoon

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.lanbefen.weather.view.SunView
import com.wedev.tools.bean.WPageDataBean
import com.wedev.tools.holder.BaseHolder
import com.zallerix.branch.R
import com.zallerix.branch.holder.sunmoon.adapter.MoonPagerAdapter
import unnamed.Logger
import java.util.Calendar

/** The sun-and-moon card: the sun on its arc between sunrise and sunset, and the moon's phases. */
class SunMoonEnjoyBaseWeatherHolder(
    context: Context,
    cityCode: String,
    cityName: String,
    fragmentManager: FragmentManager,
    parent: ViewGroup
) : BaseHolder(LayoutInflater.from(context).inflate(R.layout.weather_sun_moon_holder, parent, false)) {
    private val sunFrame: FrameLayout = itemView.requireViewById(R.id.fl_sun)
    private val sunrise: TextView = itemView.requireViewById(R.id.tv_sunrise)
    private val sunset: TextView = itemView.requireViewById(R.id.tv_sunset)
    private val moonPager: ViewPager = itemView.requireViewById(R.id.vp_moon)
    /**
     * The adapter is set up once in init with the eight phase drawables, so moonPhase values 0–7
     * map directly to pager positions.
     */
    val moonAdapter = MoonPagerAdapter()
    var sunView: SunView? = null
        private set
    var sunProgress = 0f
        private set

    init {
        moonAdapter.context = context
        moonAdapter.imageResIds = MOON_PHASES
        moonPager.adapter = moonAdapter
    }

    override fun bindData(data: Any?, key: String) {
        if (data !is WPageDataBean || data.realTimeWeather == null) return
        val rise = minutes(data.realTimeWeather.sunriseTime)
        val set = minutes(data.realTimeWeather.sunsetTime)
        sunrise.text = data.realTimeWeather.sunriseTime
        sunset.text = data.realTimeWeather.sunsetTime
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        // Sunrise 6:00 (360) and sunset 18:00 (1080) at 12:00 (720) give 0.5; times outside the
        // day clamp to 0 or 1, and a sunset not after sunrise gives 0.
        sunProgress = if (set > rise) ((now - rise).toFloat() / (set - rise)).coerceIn(0f, 1f) else 0f
        moonPager.currentItem = moonPhase(System.currentTimeMillis())
        // The view is built only once; a failed build leaves it null, so the next bind tries
        // again.
        if (sunView == null) {
            sunView = try {
                SunView(itemView.context).also { sunFrame.addView(it) }
            } catch (e: StringIndexOutOfBoundsException) {
                // SunView's colours are hidden values (StringDecoder): the arc stops there
                Logger.log("sunmoon", "SunView: ${e.message}")
                null
            }
        }
        sunView?.let {
            // Times go to the view split into hour and minute, so 360 minutes becomes [6, 0].
            it.leftValues = intArrayOf(rise / 60, rise % 60)
            it.rightValues = intArrayOf(set / 60, set % 60)
            // Posting defers the progress until the view has been laid out and has a size to draw
            // into.
            it.post { it.setProgress(sunProgress) }
        }
    }

    /**
     * Parses "HH:mm" into minutes since midnight, e.g. "18:30" gives 1110; anything without
     * exactly one colon gives 0, and non-numeric parts throw.
     */
    private fun minutes(time: String): Int {
        val parts = time.split(":")
        return if (parts.size == 2) parts[0].toInt() * 60 + parts[1].toInt() else 0
    }

    companion object {
        val MOON_PHASES = listOf(
            R.drawable.moon_phase_0, R.drawable.moon_phase_1, R.drawable.moon_phase_2, R.drawable.moon_phase_3,
            R.drawable.moon_phase_4, R.drawable.moon_phase_5, R.drawable.moon_phase_6, R.drawable.moon_phase_7
        )

        /** The moon's phase (0 new .. 4 full .. 7) at a time, from the new moon of 2000-01-06 18:14 UTC. */
        fun moonPhase(millis: Long): Int {
            // One synodic month, about 29.53 days, in milliseconds.
            val synodic = 29.530588853 * 86_400_000L
            // Adding a full period after the first remainder keeps the age non-negative for times
            // before the reference new moon.
            val age = ((millis - 947_182_440_000L) % synodic + synodic) % synodic
            // The age is scaled to eighths and rounded to the nearest, so half a month gives 4,
            // and an age near a full month rounds to 8 and wraps back to 0.
            return ((age / synodic * 8 + 0.5).toInt()) % 8
        }
    }
}
