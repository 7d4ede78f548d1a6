/*
 * Shows a full-screen splash that loads two ads at once and then opens WifiActActivity, passing on
 * the extra string it was started with. parseIntent reads that string and closes the other
 * activities, and initView starts loading both ad slots. Failure, close or exposure of the first
 * ad switches the view to the second container and shows the second ad. Failure, close or exposure
 * of the second ad opens WifiActActivity and finishes this screen. The two handler fields are the
 * state these callbacks share.
 */
package com.lorvaria.cleaner.wifi.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.show
import com.lorvaria.cleaner.databinding.ActivityWifiLaunchBinding
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler
import unnamed.AdContainerBinder
import unnamed.AdEventListener
import unnamed.NumberParser
import unnamed.StepRegistry
import unnamed.StringDecoder

/**
 * WIFI闪屏
 */
@Route(
    path = "/wifi2/WifiLaunchActivity"
)
class WifiLaunchActivity : AbstractActivity<ActivityWifiLaunchBinding>() {

    private val secondAdPositionId: String = StringDecoder.decode("")
    private val adPositionId: String = StringDecoder.decode("")

    /**
     * Set only after load() is called. Callbacks reach the handler through this field with safe
     * calls, so while it is still null they show nothing.
     */
    private var adHandler: XYAdHandler? = null
    private var secondAdHandler: XYAdHandler? = null

    /**
     * Read from the launch intent in parseIntent and forwarded unchanged to WifiActActivity. It
     * stays empty when the intent has no such extra.
     */
    private var extraData: String = ""

    companion object Launcher {
        @JvmStatic
        fun start(context: Context, extraData: String) {
            val intent = Intent(context, WifiLaunchActivity::class.java)
            // NEW_TASK lets a non-activity context start this screen. Together with CLEAR_TASK it
            // replaces the existing task stack, so this becomes the only activity in it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(StringDecoder.decode(""), extraData)
            context.startActivity(intent)
        }
    }

    /**
     * Leaving the override empty keeps Back from reaching the default handler, so the screen
     * closes only through launchWifiActivity.
     */
    override fun onBackPressed() {
        //屏蔽掉返回键
    }

    /**
     * Both loads start right away, so the second ad is already loading when showSecondAd later
     * asks it to display.
     */
    override fun initView() {
        loadFirstAd()
        loadSecondAd()
    }

    private fun loadFirstAd() {
        val adContainerBinder = AdContainerBinder()
        adContainerBinder.bind(binding.adContainer)
        val handler = XYAdHandler(this, XYAdRequest(adPositionId), adContainerBinder, object :
            AdEventListener() {
            // A failed first ad goes straight on to the second ad, so the flow continues without
            // it.
            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                StringDecoder.decode("")
                adPositionId + StringDecoder.decode("")
                showSecondAd()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Only the first ad is shown as soon as it loads. The second one waits for
                // showSecondAd.
                adHandler?.show(this@WifiLaunchActivity)
                StringDecoder.decode("")
                adPositionId + StringDecoder.decode("")
            }

            override fun onAdClosed() {
                super.onAdClosed()
                StringDecoder.decode("")
                adPositionId + StringDecoder.decode("")
                showSecondAd()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                StringDecoder.decode("")
                adPositionId + StringDecoder.decode("")
                // Clicks on the first ad are recorded with StepRegistry under extraData.
                StepRegistry.record(
                    extraData,
                    StepRegistry.toStep(NumberParser.parseInt(StringDecoder.decode(""), 0) % 6),
                    StringDecoder.decode("")
                )
            }

            override fun onAdExposed() {
                super.onAdExposed()
                StringDecoder.decode("")
                adPositionId + StringDecoder.decode("")
                // Exposure and close both lead to showSecondAd. Each call repeats the hide/show
                // and calls show on the second handler again.
                showSecondAd()
            }
        })
        handler.load()
        StringDecoder.decode("")
        adPositionId + StringDecoder.decode("")
        adHandler = handler
    }

    private fun loadSecondAd() {
        val adContainerBinder = AdContainerBinder()
        adContainerBinder.bind(binding.secondAdContainer)
        val handler = XYAdHandler(this, XYAdRequest(secondAdPositionId), adContainerBinder,
            object : AdEventListener() {
                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    StringDecoder.decode("")
                    secondAdPositionId + StringDecoder.decode("")
                    // Failure, close and exposure of the second ad all leave this screen, so
                    // WifiActActivity is reached even when no ad can be shown.
                    launchWifiActivity()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode("")
                    secondAdPositionId + StringDecoder.decode("")
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    StringDecoder.decode("")
                    secondAdPositionId + StringDecoder.decode("")
                    launchWifiActivity()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    StringDecoder.decode("")
                    secondAdPositionId + StringDecoder.decode("")
                }

                override fun onAdExposed() {
                    super.onAdExposed()
                    StringDecoder.decode("")
                    secondAdPositionId + StringDecoder.decode("")
                    // launchWifiActivity can run from both exposure and close. Each run starts
                    // WifiActActivity again with task-clearing flags.
                    launchWifiActivity()
                }
            })
        handler.load()
        StringDecoder.decode("")
        secondAdPositionId + StringDecoder.decode("")
        secondAdHandler = handler
    }

    private fun launchWifiActivity() {
        StringDecoder.decode("")
        StringDecoder.decode("")
        val intent = Intent(this, WifiActActivity::class.java)
        // Same flags as in start, so the Wi-Fi screen replaces this task instead of stacking on
        // it. finish() then ends this splash.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(StringDecoder.decode(""), extraData)
        this.startActivity(intent)
        this@WifiLaunchActivity.finish()
    }

    private fun showSecondAd() {
        // Swaps which container is visible before asking the second handler to show. If that
        // handler is not yet assigned, the safe call skips showing.
        hide(binding.adContainer)
        show(binding.secondAdContainer)
        secondAdHandler?.show(this)
    }


    override fun parseIntent() {
        // Finishes every activity except the newest before reading extraData. A null intent or a
        // missing extra leaves extraData empty.
        ActivityUtils.finishAllActivitiesExceptNewest()
        if (intent != null) {
            extraData = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiLaunchBinding {
        // Supplies the binding whose adContainer and secondAdContainer hold the two ads.
        return ActivityWifiLaunchBinding.inflate(inflater)
    }
}
