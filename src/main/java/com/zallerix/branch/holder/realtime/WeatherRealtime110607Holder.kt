/*
 * Renders one city's realtime weather card in a list. It shows current conditions, a background, a
 * three-day strip, a scrolling warning list, a radar strip, a weather-change notice and a
 * voice-broadcast button. The constructor inflates the layout and registers LiveData observers
 * that hide the floating ad or stop voice playback. It sets click handlers only when the holder is
 * active (position is not -1). bindData fills the views, calls the bind* helpers and then asks
 * voicePlanModel for page data. The model's page observer stores that data in pageData, which a
 * later voice tap hands to playBroadcast.
 */
package com.zallerix.branch.holder.realtime

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.setOnClick
import com.telravik.tool.base.ext.show
import com.zallerix.branch.R
import com.zallerix.branch.databinding.WeatherRealtimeHolder110612Binding
import com.zallerix.branch.databinding.WeatherRealtimeWarningLayout110607Binding
import com.wedev.tools.bean.WPageDataBean
import com.wedev.tools.holder.BaseHolder
import com.wedev.tools.view.UPMarqueeView
import com.lanbefen.weather.dialog.EarlyWarningDialog
import com.lanbefen.weather.holder.realtime.weather_change.WeatherViewRender
import com.lanbefen.weather.viewmodel.VoicePlanModel
import unnamed.AdFlags
import unnamed.AnalyticsTracker
import unnamed.AnimationController
import unnamed.AppSettings
import unnamed.AqiHelper
import unnamed.ConfigHolder
import unnamed.DelayedExecutor
import unnamed.ImageLoader
import unnamed.ModuleInfo
import unnamed.NavigationHelper
import unnamed.PlanRegistry
import unnamed.StringDecoder
import unnamed.StringMatcher
import unnamed.VoicePlayer
import unnamed.WeatherBackgroundResolver
import unnamed.WeatherIconMapper

/**
 * The context is cast to AppCompatActivity for the voice model and the ad load, so any other
 * Context type throws ClassCastException. parent is used to find the lifecycle owner as well as to
 * inflate the layout.
 */
class WeatherRealtime110607Holder(
    private val context: Context,
    private val cityCode: String,
    private val cityName: String,
    fragmentManager: FragmentManager,
    parent: ViewGroup,
    position: Int,
) :
    BaseHolder(LayoutInflater.from(context)
        .inflate(R.layout.weather_realtime_holder_110612, parent, false)) {
    /**
     * Only the voicePlanModel page observer sets this, never bindData. It stays null until that
     * observer fires for an active holder, and until then the voice button's play branch does
     * nothing.
     */
    private var pageData: WPageDataBean? = null
    private val binding = WeatherRealtimeHolder110612Binding.bind(itemView)
    /**
     * When false, no click handlers are set, incoming page data is dropped, the floating ad is not
     * loaded and bindWeatherNotify returns early.
     */
    private var isActive = true
    private val voicePlanModel = VoicePlanModel(context as AppCompatActivity)
    /**
     * Holds the realtime temperature string from the last bindData. The temperatureText click
     * handler parses it, so it is written before any view is filled.
     */
    var temperature = ""
        private set
    /**
     * Becomes true in the ad load callback, so rebinding the same holder does not load the
     * floating ad again.
     */
    private var isAdShown = false
    /**
     * Debounce timestamp shared by every warning-item click. It lives on the holder, so it
     * survives rebinds.
     */
    private var lastClickTime = 0L
    /**
     * Uses the view tree's owner of parent when there is one and falls back to the context. Every
     * observer below is tied to this owner and stops when it is destroyed.
     */
    private val lifecycleOwner = ViewTreeLifecycleOwner.get(parent) ?: context as LifecycleOwner

    init {
        // Position -1 marks a holder that only displays data and takes no taps or page updates.
        if (position == -1) {
            isActive = false
        }
        // This observer and the next two ignore the emitted value. On every emission they hide the
        // floating ad if ConfigHolder reports it disabled.
        ModuleInfo.memberLiveData.observe(lifecycleOwner) {
            if (!ConfigHolder.isEnabled()) {
                hide(binding.floatAd)
            }
        }
        ModuleInfo.mapLiveData.observe(lifecycleOwner) {
            if (!ConfigHolder.isEnabled()) {
                hide(binding.floatAd)
            }
        }
        NavigationHelper.observe(
            StringDecoder.decode(""),
            lifecycleOwner
        ) {
            if (!ConfigHolder.isEnabled()) {
                hide(binding.floatAd)
            }
        }
        // On this navigation event, both the shared VoicePlayer and the model's own playback are
        // stopped, so audio does not continue past it.
        NavigationHelper.observe(
            StringDecoder.decode(""),
            lifecycleOwner
        ) {
            VoicePlayer.stop()
            voicePlanModel.stopPlayback()
        }
        if (isActive) {
            // The voice tap always sends one tracking event. If the setting flag is unset, it
            // sends a second event and stops and releases the animation controller. It then either
            // toggles playback or, when the saved value or flag does not match, opens a route.
            setOnClick(binding.voiceIcon) {
                AnalyticsTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                )
                if (!AppSettings.isFlagSet()) {
                    AnalyticsTracker.track(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                    )
                    AnimationController.stop()
                    AnimationController.release()
                }
                // Playback toggles only when the saved value matches and the flag is set. A tap
                // while playing stops both players and resets the Lottie view to its static icon.
                // A tap while idle starts playBroadcast from the stored page data.
                if (AppSettings.savedValue() == StringDecoder.decode("") && AppSettings.isFlagSet()) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    if (VoicePlayer.isPlaying()) {
                        VoicePlayer.stop()
                        voicePlanModel.stopPlayback()
                        binding.voiceLottie.cancelAnimation()
                        binding.voiceLottie.progress = 0f
                        binding.voiceLottie.setImageResource(R.drawable.voice_lotiie_ic)
                        // Returning here keeps the stop tap from falling through and restarting
                        // playback right away.
                        return@setOnClick
                    }
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    pageData?.let {
                        playBroadcast(it)
                    }
                } else {
                    ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .navigation()
                }
            }
            // Opens a route that carries the city name and code, two fixed string extras and an
            // int extra of 1.
            setOnClick(binding.realtimeTemperature) {
                ARouter.getInstance().build(StringDecoder.decode("")).withString(
                    StringDecoder.decode(""),
                    getCityName()
                ).withString(StringDecoder.decode(""), getCityCode())
                    .withString(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    ).withString(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    ).withInt(StringDecoder.decode(""), 1)
                    .navigation()
            }
            setOnClick(binding.radarAnim) {}
            // Parses the stored temperature as an Int, so "23" becomes 23. A value that does not
            // parse, such as "23.5" or an empty value, either is skipped by the isEmpty check or
            // throws NumberFormatException. The catch absorbs that exception, so no navigation
            // happens.
            setOnClick(binding.temperatureText) {
                if (!TextUtils.isEmpty(temperature)) {
                    try {
                        ARouter.getInstance().build(StringDecoder.decode("")).withInt(
                            StringDecoder.decode(""),
                            temperature.toInt()
                        ).navigation()
                    } catch (e: Exception) {
                        StringDecoder.decode("") + e.message
                    }
                }
            }
        }

        // Receives the result of requestPageData from bindData. An inactive holder returns before
        // storing anything, so its pageData stays null.
        voicePlanModel.pageLiveData().observe(lifecycleOwner) { wPageDataBean ->
            StringDecoder.decode("")
            StringDecoder.decode("")
            if (!isActive) {
                return@observe
            }
            this.pageData = wPageDataBean
            voicePlanModel.reset()
        }
    }

    @SuppressLint("")
    override fun bindData(data: Any?, tag: String) {
        // Any other data type is ignored and the views keep what they last showed.
        if (data !is WPageDataBean) {
            return
        }
        val realTimeWeather = data.realTimeWeather
        val tomorrowForecast = data.forecast15DayWeathers?.forecast15DayWeathers?.getOrNull(1)
        temperature = realTimeWeather.temperature
        binding.realtimeTemperature.text = realTimeWeather.temperature
        binding.weatherDescText.text = realTimeWeather.weatherCustomDesc
        binding.humidityText.text = realTimeWeather.humidity
        binding.windDirectionText.text = realTimeWeather.windDirection
        binding.windLevelText.text = realTimeWeather.windLevel
        binding.aqiText.text = AqiHelper.formatAqi(realTimeWeather.aqiInt)
        // The background depends on the weather type and the per-city flag. `== true` treats a
        // city with no entry in the map as false.
        ImageLoader.with(binding.weatherBg)
            .load(WeatherBackgroundResolver.resolve(realTimeWeather.weatherType, AdFlags.flags[cityCode] == true))
            .into(binding.weatherBg)
        // The same per-city flag decides which view is shown: the plain temperature text, or the
        // custom weather layout.
        if (AdFlags.flags[cityCode] == true) {
            hide(binding.temperatureText)
            show(binding.customWeatherLayout)
        } else {
            show(binding.temperatureText)
            hide(binding.customWeatherLayout)
        }
        // The ad loads only when its view is still visible (the observers above may have hidden
        // it), it was not closed app-wide, it has not already loaded here and the holder is
        // active.
        if (binding.floatAd.visibility == View.VISIBLE
            && !AdFlags.floatAdClosed
            && !isAdShown && isActive
        ) {
            binding.floatAd.loadAd(context as AppCompatActivity, callback = {
                isAdShown = true
            })
        }
        // The helpers run on the bound data first. requestPageData comes last, and its answer
        // arrives later through the page observer.
        bindEarlyWarning(data)
        bindForecast(data)
        bindRadarWeather(data)
        bindWeatherNotify(cityCode, data)
        voicePlanModel.requestPageData(cityCode)
    }

    @SuppressLint("")
    fun bindForecast(pageData: WPageDataBean) {
        // Needs at least three forecast entries: index 0 is yesterday, 1 is today and 2 is
        // tomorrow. With fewer, every view here keeps its previous content.
        if (pageData.forecast15DayWeathers == null || pageData.forecast15DayWeathers.forecast15DayWeathers == null || pageData.forecast15DayWeathers.forecast15DayWeathers.size < 3) {
            return
        }
        val yesterday = pageData.forecast15DayWeathers.forecast15DayWeathers[0]
        val today = pageData.forecast15DayWeathers.forecast15DayWeathers[1]
        val tomorrow = pageData.forecast15DayWeathers.forecast15DayWeathers[2]
        val customLook = AdFlags.flags[cityCode] == true
        // Day icons follow the per-city look. The night icons always pass true as the second
        // argument.
        binding.yesterdayImage.setImageResource(WeatherIconMapper.drawableFor(yesterday.dayWeatherType, customLook))
        binding.todayImage.setImageResource(WeatherIconMapper.drawableFor(today.dayWeatherType, customLook))
        binding.tomorrowImage.setImageResource(WeatherIconMapper.drawableFor(tomorrow.dayWeatherType, customLook))
        binding.nightIcon1.setImageResource(WeatherIconMapper.drawableFor(yesterday.nightWeatherType,true))
        binding.nightIcon2.setImageResource(WeatherIconMapper.drawableFor(today.nightWeatherType,true))
        binding.nightIcon3.setImageResource(WeatherIconMapper.drawableFor(tomorrow.nightWeatherType,true))
        // Each range reads min then max. For example, min 18 and max 26 give "18~26".
        binding.temperature1Text.text =
            yesterday.temperature.min.toString() + "~" + yesterday.temperature.max.toString() + ""
        binding.temperature2Text.text =
            today.temperature.min.toString() + "~" + today.temperature.max.toString() + ""
        binding.temperature3Text.text =
            tomorrow.temperature.min.toString() + "~" + tomorrow.temperature.max.toString() + ""
        // A TextView runs marquee scrolling only while selected, so this lets long ranges scroll
        // when the layout uses marquee ellipsizing.
        binding.temperature1Text.setSelected(true)
        binding.temperature2Text.setSelected(true)
        binding.temperature3Text.setSelected(true)


        // When the day and night descriptions are equal, the text is used once. Otherwise the two
        // strings are joined directly.
        val desc1 =
            if (yesterday.dayWeatherCustomDesc == yesterday.nightWeatherCustomDesc) yesterday.dayWeatherCustomDesc else yesterday.dayWeatherCustomDesc + "" + yesterday.nightWeatherCustomDesc
        val desc2 =
            if (today.dayWeatherCustomDesc == today.nightWeatherCustomDesc) today.dayWeatherCustomDesc else today.dayWeatherCustomDesc + "" + today.nightWeatherCustomDesc
        val desc3 =
            if (tomorrow.dayWeatherCustomDesc == tomorrow.nightWeatherCustomDesc) tomorrow.dayWeatherCustomDesc else tomorrow.dayWeatherCustomDesc + "" + tomorrow.nightWeatherCustomDesc
    }

    /**
     * Builds one styled view per warning and hands the list to the marquee. A tap on an item opens
     * a dialog for that warning. The whole wrapper is hidden when there are no warnings.
     */
    fun bindEarlyWarning(pageData: WPageDataBean) {
        val marqueeWrapper = itemView.findViewById<FrameLayout>(R.id.fl_marquee_view)
        val marqueeView = itemView.findViewById<UPMarqueeView>(R.id.marquee_view)
        marqueeView.setFlipInterval(1000000000)
        val views: MutableList<View> = ArrayList()
        val earlyWarningWeathers = pageData.earlyWarningWeathers
        // orEmpty turns a null warning list into zero views, which hides the wrapper below.
        for (warningBean in earlyWarningWeathers.orEmpty()) {
            // The view is inflated against the marquee for layout params but not attached.
            // setViews adds it later.
            val warningView = WeatherRealtimeWarningLayout110607Binding.inflate(LayoutInflater.from(marqueeView.context),
                marqueeView, false).root
            val ivWeatherWarning =
                warningView.findViewById<ImageView>(R.id.iv_weather_warning)
            val tvWeatherWarning = warningView.findViewById<TextView>(R.id.tv_weatherWarning)
            val warningName = WeatherIconMapper.nameFor(warningBean.code)
            WeatherIconMapper.prepare(warningBean.code)
            tvWeatherWarning.text = warningName + StringDecoder.decode("")

            // The first matching code branch wins. A code that matches none keeps the inflated
            // layout's default background and text color.
            when {
                StringMatcher.matches(warningBean.code, StringDecoder.decode(""))-> {
                    warningView.setBackgroundResource(R.drawable.shape_warning_red)
                    tvWeatherWarning.setTextColor(Color.parseColor(StringDecoder.decode("")))
                }
                StringMatcher.matches(warningBean.code, StringDecoder.decode("")) -> {
                    warningView.setBackgroundResource(R.drawable.shape_warning_orange)
                    tvWeatherWarning.setTextColor(Color.parseColor(StringDecoder.decode("")))
                }
                StringMatcher.matches(warningBean.code, StringDecoder.decode("")) -> {
                    warningView.setBackgroundResource(R.drawable.shape_warning_yellow)
                    tvWeatherWarning.setTextColor(Color.parseColor(StringDecoder.decode("")))
                }
                StringMatcher.matches(warningBean.code, StringDecoder.decode("")) -> {
                    warningView.setBackgroundResource(R.drawable.shape_warning_blue)
                    tvWeatherWarning.setTextColor(Color.parseColor(StringDecoder.decode("")))
                }
                StringMatcher.matches(warningBean.code, StringDecoder.decode("")) -> {
                    warningView.setBackgroundResource(R.drawable.shape_warning_white)
                    tvWeatherWarning.setTextColor(Color.parseColor(StringDecoder.decode("")))
                }
            }

            // The icon is read from an assets path built from the full code. Any failure is caught
            // and leaves the default image. That includes a missing asset, or a code shorter than
            // two characters making substring throw.
            try {
                val subCode = warningBean.code.substring(0, 2)
                val inputStream =
                    marqueeView.context.assets.open(StringDecoder.decode("") + warningBean.code + StringDecoder.decode(""))
                // use closes the asset stream even if decoding throws.
                val drawable = inputStream.use { Drawable.createFromStream(it, null) }
                ivWeatherWarning.setImageDrawable(drawable)
            } catch (e: Exception) {
                StringDecoder.decode("") + e.message
            }
            views.add(warningView)
        }
        marqueeView.setViews(views)
        // Taps within 500 ms of the last accepted tap are dropped. position indexes straight into
        // the warning list, which works because exactly one view was added per entry, in list
        // order.
        marqueeView.setOnItemClickListener { position: Int, view: View? ->
            val currentTime = System.currentTimeMillis()
            // ignore repeated taps within 500 ms
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                // The dialog is attached to the current top activity, not to this holder's
                // context.
                val activity: Activity = ActivityUtils.getTopActivity()
                val bean = earlyWarningWeathers[position]
                EarlyWarningDialog(activity, bean).show()
            }
        }
        if (views.isEmpty()) {
            hide(marqueeWrapper)
        } else {
            show(marqueeWrapper)
        }
    }

    fun bindRadarWeather(pageData: WPageDataBean) {
        // Shows the strip only when the two-hour list has at least one value above zero. For
        // example, [0, 0, 0] hides it, while [0, 0.3] renders it.
        if (!pageData.radarWeatherBy2Hours.isNullOrEmpty()&&pageData.radarWeatherBy2Hours.filter { it > 0 }.isNotEmpty()) {
            // The new view is rendered first. The layout is then cleared, so each bind leaves
            // exactly one radar view in it.
            val view = WeatherViewRender.renderRadar(binding.weatherNotifyLayout, pageData, pageData.radarWeatherBy2Hours)
            binding.weatherNotifyLayout.removeAllViews()
            binding.weatherNotifyLayout.addView(view)
            show(binding.weatherNotifyLayout)
        } else {
            hide(binding.weatherNotifyLayout)
        }
    }

    fun bindWeatherNotify(cityCode: String, pageData: WPageDataBean) {
        // Inactive holders never load the weather-change view, so its layout keeps its current
        // visibility.
        if (!isActive) {
            return
        }
        val layout = itemView.findViewById<FrameLayout>(R.id.fl_weather_notify)
        // The layout is made visible only from the render callback. If the callback never fires,
        // the layout keeps its previous visibility.
        WeatherViewRender.loadWeatherChangeView(
            layout,
            pageData,
            cityCode,
            false,
            callback = { show(layout) }
        )
    }

    fun getCityName(): String {
        return cityName
    }

    fun getCityCode(): String {
        return cityCode
    }

    /**
     * The Lottie setup is posted through DelayedExecutor, so it runs separately from the playback
     * start. The player is initialized with the application context, and the model's latest plan
     * is registered before play is called.
     */
    private fun playBroadcast(pageData: WPageDataBean) {
        DelayedExecutor.post {
            binding.voiceLottie.setImageResource(R.drawable.voice_lotiie_ic)
            show(binding.voiceLottie)
            binding.voiceLottie.setAnimation(StringDecoder.decode(""))
            binding.voiceLottie.loop(true)
            binding.voiceLottie.playAnimation()
        }
        StringDecoder.decode("")
        StringDecoder.decode("")
        VoicePlayer.init(Utils.getApp())
        StringDecoder.decode("")
        StringDecoder.decode("")
        PlanRegistry.setPlan(VoicePlanModel.latestPlan())
        // The first callback ignores both arguments and restarts the animation if it has stopped.
        // The second callback schedules, 500 ms later, the same reset the voice button does when
        // it stops playback, followed by VoicePlayer.sleep(1000L).
        voicePlanModel.play({ _, _ ->
            if (!binding.voiceLottie.isAnimating) {
                binding.voiceLottie.playAnimation()
            }
        }, {
            DelayedExecutor.schedule({
                voicePlanModel.stopPlayback()
                binding.voiceLottie.cancelAnimation()
                binding.voiceLottie.progress = 0f
                binding.voiceLottie.setImageResource(R.drawable.voice_lotiie_ic)
                VoicePlayer.sleep(1000L)
            }, 500L)
        })
        // The flag is set as soon as playback is requested, not when it finishes.
        AdFlags.voicePlayed = true
    }

}
