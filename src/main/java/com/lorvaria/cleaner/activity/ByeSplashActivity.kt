/*
 * Shows an exit page that loads an ad two seconds after creation and then closes the whole app
 * once that ad closes, errors or fails. The autowired fields come from the route's extras, and
 * outActType picks which description text is shown. loadAd builds an XYAdHandler whose listener
 * shows the ad as soon as it reports ready and reveals the page container once it is on screen.
 * Back presses are swallowed, so leaving depends on those ad callbacks.
 */
package com.lorvaria.cleaner.activity

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.telravik.tool.base.ext.show
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity
import com.wedev.tools.activity.BaseActivity
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler
import kotlin.jvm.JvmField
import unnamed.AdContainerBinder
import unnamed.AdError
import unnamed.AdEventListener
import unnamed.DelayedExecutor
import unnamed.StringDecoder

@Route(path = "/clean2/ByeSplashActivity")
class ByeSplashActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "from")
    var source: String = ""

    @JvmField
    @Autowired(name = "act_type")
    var actType: String = ""

    /**
     * Defaults to 1, so a launch without this extra gets the first description; any other value
     * takes the else branch.
     */
    @JvmField
    @Autowired(name = "out_act_type")
    var outActType: Int = 1

    /**
     * Kept so the listener callbacks can check readiness and call show; assigned in loadAd just
     * before load().
     */
    private var adHandler: XYAdHandler? = null

    /**
     * Does not call super, so the back key never finishes this page; only the ad callbacks end it.
     */
    override fun onBackPressed() {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NewResultPageActivity.pageFlag = 0

        setContentView(R.layout.activity_bye_splash)

        // 延迟2秒加载广告
        unnamed.DelayedExecutor.postDelayed({ proceed() }, 2000)

        // Exactly 1 selects the first text; 0, 2 or any other number falls to the second.
        if (outActType == 1) {
            findViewById<TextView>(R.id.tv_des).text = StringDecoder.decode("")
        } else {
            findViewById<TextView>(R.id.tv_des).text = StringDecoder.decode("")
        }

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Runs from the delayed callback, so the ad request starts about two seconds after onCreate
     * rather than during layout setup.
     */
    private fun proceed() {
        loadAd()
        for (i in 0 until 10) {
        }
    }

    /**
     * Binds the ad_container frame so the ad renders inside this page, then creates and starts one
     * handler; calling it again replaces adHandler with a new one.
     */
    fun loadAd() {
        val binder = AdContainerBinder()
        binder.bind(findViewById<FrameLayout>(R.id.ad_container))
        val blockId = StringDecoder.decode("")

        StringDecoder.decode("")
        val statParams = StringDecoder.decode("") + blockId
        val handler = XYAdHandler(
            this,
            XYAdRequest(blockId),
            binder,
            object : AdEventListener() {
                // Shows at once if the stored handler reports ready; when it is not ready nothing
                // retries here, and the page waits for a later callback.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode("")
                    val loadedMessage = StringDecoder.decode("") + blockId + StringDecoder.decode("")
                    if (adHandler != null) {
                        if (adHandler!!.isReady()) {
                            StringDecoder.decode("")
                            val readyMessage = StringDecoder.decode("") + blockId + StringDecoder.decode("")
                            adHandler!!.show(this@ByeSplashActivity)
                        }
                    }
                    for (i in 0 until 10) {
                    }
                }

                // The page container becomes visible only after the ad is on screen.
                override fun onAdShown() {
                    super.onAdShown()
                    this@ByeSplashActivity.findViewById<ConstraintLayout>(R.id.layout_container).show()
                    for (i in 0 until 10) {
                    }
                }

                // Closing the ad ends every activity in the app, not just this one, which is how
                // the exit flow completes.
                override fun onAdClosed() {
                    super.onAdClosed()
                    StringDecoder.decode("")
                    val closedMessage = StringDecoder.decode("") + blockId + StringDecoder.decode("")
                    ActivityUtils.finishAllActivities()
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }

                // An error ends the app the same way as a close, so a broken ad never leaves the
                // user stuck on this page.
                override fun onAdError(error: AdError) {
                    super.onAdError(error)
                    StringDecoder.decode("")
                    val errorMessage = StringDecoder.decode("") + blockId + StringDecoder.decode("") + error
                    ActivityUtils.finishAllActivities()
                    for (i in 0 until 10) {
                    }
                }

                // A failure message takes the same exit path.
                override fun onAdFailed(msg: String) {
                    super.onAdFailed(msg)
                    StringDecoder.decode("")
                    val failedMessage = StringDecoder.decode("") + blockId + StringDecoder.decode("") + msg
                    ActivityUtils.finishAllActivities()
                    if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
            }
        )
        // Assigned before load() because onAdLoaded reads adHandler; a load that reported back
        // synchronously would otherwise find it null and skip show().
        adHandler = handler
        handler.load()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
