/*
 * Runs a countdown screen that, when the countdown ends or the button is tapped, loads two ads in
 * parallel. Once each ad has been shown, closed or has failed, it opens one of four follow-up
 * pages chosen by a step counter kept in preferences. initView reads the intent extra and starts
 * the animation, onResume starts the countdown and onPause cancels it, keeping the remaining time
 * so a resume continues where it stopped. tryStartNextPage navigates at most once per instance,
 * stores the counter plus one so the next visit gets the next step, and finishes; showStepStatus
 * styles the step card from the same counter.
 */
package com.lorvaria.cleaner.wifi.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.utils.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.databinding.ActivityWifiActBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler
import unnamed.AdContainerBinder
import unnamed.AdEventListener
import unnamed.AnimationHelper
import unnamed.ImageLoader
import unnamed.PrefsStore
import unnamed.StepRegistry
import unnamed.StringDecoder

@Route(path = "/wifi2/WifiActActivity")
class WifiActActivity : AbstractActivity<ActivityWifiActBinding>(), View.OnClickListener {

    /**
     * Created and loaded in loadAds; its listener sets firstAdDone.
     */
    private var firstAdHandler: XYAdHandler? = null
    /**
     * Created and loaded in loadAds right after the first; its listener sets secondAdDone.
     */
    private var secondAdHandler: XYAdHandler? = null
    /**
     * Replaced by each startCountdown call and cancelled in onPause.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set by loadAds so the ads are requested only once; while it is true, onResume no longer
     * restarts the countdown.
     */
    private var adRequested = false
    /**
     * Guards against opening the next page twice, because shown and closed callbacks both call
     * tryStartNextPage.
     */
    private var hasNavigated = false
    /**
     * This flag and secondAdDone must both be true before tryStartNextPage navigates.
     */
    private var firstAdDone = false
    private var secondAdDone = false
    /**
     * Remaining countdown time, updated on every tick so a timer recreated after a pause starts
     * from what was left, not from 3000 ms again.
     */
    private var countdownMillis = 3000L

    /**
     * Its size, 4, is the modulus for the step index, so it must match the four branches in
     * tryStartNextPage and showStepStatus.
     */
    private val stepLabels = arrayOf(
        StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode("")
    )

    /**
     * Read once when the activity object is built; the putInt in tryStartNextPage does not change
     * it for this instance.
     */
    private val startStep = PrefsStore.getInt(StringDecoder.decode(""), 0)

    /**
     * Comes from the intent and is forwarded to the next page's bundle and to StepRegistry.open.
     */
    private var extraValue: String = ""

    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityWifiActBinding =
        inflateBinding(inflater)

    @SuppressLint("")
    override fun initView() {
        // A missing extra becomes an empty string, so extraValue is never null.
        intent?.let {
            setExtraValue(it.getStringExtra(StringDecoder.decode("")) ?: "")
        }

        adRequested = false

        binding.ivScanBackground?.visibility = View.VISIBLE
        binding.lottieScan?.let {
            AnimationHelper.startAnimation(it, StringDecoder.decode(""))
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume builds a new timer from the remaining countdownMillis; after the ads were
        // requested, no timer is started again.
        if (!adRequested) startCountdown()
    }

    private fun startCountdown() {
        // Ticks once per second; onFinish moves on to the ad stage.
        countDownTimer = object : CountDownTimer(countdownMillis, 1000L) {
            override fun onFinish() {
                // The timer can fire after the activity started closing, so both callbacks return
                // early to avoid touching a dead screen.
                if (isFinishing || isDestroyed) {
                    return
                }

                loadAds()
            }

            override fun onTick(millisUntilFinished: Long) {
                if (isFinishing || isDestroyed) {
                    return
                }

                // Example: pausing with 1800 ms left stores 1800, and the next onResume starts an
                // 1800 ms timer.
                countdownMillis = millisUntilFinished
                // Integer division floors the value, so 2999 ms shows as 2 and 999 ms as 0.
                val seconds = (millisUntilFinished / 1000).toInt().toString()

                // One particular seconds value gets its own label; any other count is placed
                // between two decoded strings.
                if (seconds == StringDecoder.decode("")) {
                    binding.tvActionText.text = StringDecoder.decode("")
                } else {
                    binding.tvActionText.text =
                        StringDecoder.decode("") + seconds + StringDecoder.decode("")
                }
            }
        }

        countDownTimer?.start()
    }

    override fun onPause() {
        super.onPause()
        // Only cancels; countdownMillis keeps the last ticked value for the next onResume.
        countDownTimer?.cancel()
    }

    /**
     * The body is empty and does not call super, so pressing back does not close this screen.
     */
    override fun onBackPressed() {
    }

    fun setExtraValue(value: String) {
        extraValue = value
    }

    private fun loadAds() {
        // A second call, for example a button tap after the countdown already fired, only shows a
        // toast.
        if (!adRequested) {
            adRequested = true
            // Cleared so a fresh ad round can navigate.
            hasNavigated = false

            firstAdHandler = XYAdHandler(
                this,
                XYAdRequest(StringDecoder.decode("")),
                AdContainerBinder(),
                object : AdEventListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        if (isFinishing || isDestroyed) {
                            return
                        }

                        // Shows the ad as soon as it loads, unless the screen is already closing.
                        firstAdHandler?.show(this@WifiActActivity)
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                    }

                    override fun onAdShown() {
                        super.onAdShown()
                        // Shown, closed and failed all count as done, so the page can move on as
                        // soon as this ad appears, without waiting for it to close.
                        firstAdDone = true
                        tryStartNextPage()
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        firstAdDone = true
                        tryStartNextPage()
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                    }

                    // A failure also marks this ad done, so a failed ad does not block navigation.
                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        firstAdDone = true
                        tryStartNextPage()
                        StringDecoder.decode("")
                        StringDecoder.decode("") + msg
                    }
                }
            )
            // Loading starts immediately; the second handler is built and loaded right after, so
            // both requests run in parallel.
            firstAdHandler?.load()

            // Same setup as the first handler, tracked by secondAdDone.
            secondAdHandler = XYAdHandler(
                this,
                XYAdRequest(StringDecoder.decode("")),
                AdContainerBinder(),
                object : AdEventListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        if (isFinishing || isDestroyed) {
                            return
                        }

                        secondAdHandler?.show(this@WifiActActivity)
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                    }

                    override fun onAdShown() {
                        super.onAdShown()
                        secondAdDone = true
                        tryStartNextPage()
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        secondAdDone = true
                        tryStartNextPage()
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                    }

                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        secondAdDone = true
                        tryStartNextPage()
                        StringDecoder.decode("")
                        StringDecoder.decode("") + msg
                    }
                }
            )
            secondAdHandler?.load()
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    // Opens the page of the current step once both ads are done, then advances the stored step.
    private fun tryStartNextPage() {
        // Whichever callback arrives last finds both flags set and proceeds.
        if (firstAdDone && secondAdDone) {
            if (hasNavigated) {
                return
            }

            hasNavigated = true

            if (TextUtils.isEmpty(extraValue)) {
                extraValue = ""
            }

            StringDecoder.decode("")

            // Example: a stored step of 6 gives 6 % 4 = 2, so WiFiBodyguardActivity is opened.
            val index = startStep % stepLabels.size
            val message = StringDecoder.decode("") + stepLabels[index] +
                StringDecoder.decode("") + (startStep % stepLabels.size)

            when (startStep % stepLabels.size) {
                0 -> {
                    val intent = Intent(this, SignalOptActivity::class.java)
                    // Clearing the task makes the opened page the only activity in its task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    val bundle = Bundle()
                    bundle.putString(StringDecoder.decode(""), extraValue)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                1 -> {
                    val intent = Intent(this, TrafficSafeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    val bundle = Bundle()
                    bundle.putString(StringDecoder.decode(""), extraValue)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                2 -> {
                    val intent = Intent(this, WiFiBodyguardActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    val bundle = Bundle()
                    bundle.putString(StringDecoder.decode(""), extraValue)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                3 -> {
                    val intent = Intent(this, WiFiDefendActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    val bundle = Bundle()
                    bundle.putString(StringDecoder.decode(""), extraValue)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }

            // Advances the stored counter so the next instance picks the next of the four pages,
            // wrapping via the modulus.
            PrefsStore.putInt(StringDecoder.decode(""), startStep + 1)
            firstAdHandler?.欚襵纒聰纒纒纒矘()
            secondAdHandler?.欚襵纒聰纒纒纒矘()
            // Runs after navigation and the handler calls, so this screen leaves as the new page
            // starts.
            finish()
        }
    }

    override fun showStepStatus() {
        // Uses the same index as tryStartNextPage, so the card describes the page that will be
        // opened.
        when (startStep % stepLabels.size) {
            0 -> {
                ImageLoader.with(this).load(R.drawable.tool_icon_signal).into(binding.ivStepIcon)

                val spannable = SpannableString(StringDecoder.decode(""))
                // Colors characters 5 through 10 (the end index is exclusive); the decoded title
                // must be at least 11 characters long, or setSpan throws.
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
                    5,
                    11,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.tvStepTitle.text = spannable

                binding.tvStepDesc.text = StringDecoder.decode("")
                binding.tvActionText.text = StringDecoder.decode("")
                binding.cardStep.setCardBackgroundColor(
                    Color.parseColor(StringDecoder.decode(""))
                )
            }
            1 -> {
                ImageLoader.with(this).load(R.drawable.tool_icon_speed).into(binding.ivStepIcon)

                val spannable = SpannableString(StringDecoder.decode(""))
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
                    2,
                    8,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.tvStepTitle.text = spannable

                binding.tvStepDesc.text = StringDecoder.decode("")
                binding.tvActionText.text = StringDecoder.decode("")
                binding.cardStep.setCardBackgroundColor(
                    Color.parseColor(StringDecoder.decode(""))
                )
            }
            2 -> {
                ImageLoader.with(this).load(R.drawable.tool_icon_safe).into(binding.ivStepIcon)

                val spannable = SpannableString(StringDecoder.decode(""))
                // This step sets the title without a colored span.
                binding.tvStepTitle.text = spannable

                binding.tvStepDesc.text = StringDecoder.decode("")
                binding.tvActionText.text = StringDecoder.decode("")
                binding.cardStep.setCardBackgroundColor(
                    Color.parseColor(StringDecoder.decode(""))
                )
            }
            // This branch leaves tvStepDesc and tvActionText unchanged, so they keep whatever text
            // they had before.
            3 -> {
                ImageLoader.with(this).load(R.drawable.tool_icon_defender).into(binding.ivStepIcon)

                val spannable = SpannableString(StringDecoder.decode(""))
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
                    1,
                    5,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.tvStepTitle.text = spannable

                binding.cardStep.setCardBackgroundColor(
                    Color.parseColor(StringDecoder.decode(""))
                )
            }
        }

        // Passes extraValue and the page returned by StepRegistry.pageAt for the current index.
        StepRegistry.open(
            extraValue,
            StepRegistry.pageAt(startStep % stepLabels.size),
            StringDecoder.decode("")
        )
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only the tv_bt button starts the ad stage; loadAds itself blocks repeats.
        if (v?.id == R.id.tv_bt) {
            loadAds()
        }
        // Called for every click, including a null view or other ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun finish() {
        super.finish()
        // Reset after super.finish so the flag no longer reads as requested.
        adRequested = false
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiActBinding =
        ActivityWifiActBinding.inflate(inflater)
}
