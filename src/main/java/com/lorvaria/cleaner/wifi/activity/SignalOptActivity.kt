/*
 * Shows a timed scan screen, then a result page that leads either back to a guide flow or on to an
 * ad and a restart of the splash screen. initView builds the loading list. initData then starts
 * the view model's progress, the looping animation and the adapter's item sequence. When the
 * adapter finishes, showScanResult hides the loading layout and shows either the guide finish page
 * or the plain finish page. In guide mode the finish button reports the chosen guide and closes
 * the activity. Otherwise the finish button, like back after the scan, creates one ad handler, and
 * every ad outcome except shown launches ByeSplashActivity in a fresh task.
 */
package com.lorvaria.cleaner.wifi.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.gone
import com.lorvaria.cleaner.activity.ByeSplashActivity
import com.lorvaria.cleaner.databinding.ActivityWifiSafeBinding
import com.lorvaria.cleaner.wifi.adapter.FunctionLoadingAdapter
import com.lorvaria.cleaner.wifi.view.ResultAdStyle
import com.lorvaria.cleaner.wifi.vm.FunctionViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.component.views.style.INativeAdRender
import com.cyridor.yun.major.adcore.core.XYAdHandler
import java.util.Random
import unnamed.AdEventListener
import unnamed.AdContainerBinder
import unnamed.AdRenderConfig
import unnamed.StatusBarHelper
import unnamed.FinishPageView
import unnamed.LoadingItem
import unnamed.StepRegistry
import unnamed.StringDecoder

@Route(path = "/wifi2/SignalOptActivity")
class SignalOptActivity : AbstractActivity<ActivityWifiSafeBinding>() {

    companion object {

        /**
         * Click handler for the non-guide finish page. It starts the ad path through loadAd, which
         * does nothing if a handler already exists, then records a step and reports the click to
         * Sensors tracking.
         */
        @SensorsDataInstrumented
        private fun onFinishButtonClick(activity: SignalOptActivity, v: View) {
            activity.loadAd()
            StepRegistry.record(
                activity.extraSource ?: StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        /**
         * Runs for each value the view model emits, so the label from buildProgressText and the
         * progress bar always show the same number.
         */
        private fun updateProgress(activity: SignalOptActivity, progress: Int) {
            activity.binding.layoutLoading.tvProgress.text =
                activity.viewModel.buildProgressText(StringDecoder.decode(""), progress)
            activity.binding.layoutLoading.progressBar.progress = progress
        }

        private fun getAdHandler(activity: SignalOptActivity): XYAdHandler? {
            return activity.adHandler
        }

        private fun onScanFinished(activity: SignalOptActivity) {
            activity.showScanResult()
        }

        /**
         * Closed, clicked and failed ad callbacks all end here, leaving this screen for
         * ByeSplashActivity.
         */
        private fun onAdDone(activity: SignalOptActivity) {
            activity.launchSplashActivity()
        }

        /**
         * Every ad type gets a ResultAdStyle over the given container; adType and templates are
         * not read.
         */
        private fun createAdStyle(
            adType: Int,
            context: Context,
            container: ViewGroup,
            templates: AdRenderConfig?
        ): INativeAdRender {
            return ResultAdStyle(context, container)
        }

    }

    //是否是指导模式
    @Autowired
    @JvmField
    var isGuideMode: Boolean = false
    /**
     * Set only by showScanResult; until then onBackPressed ignores the back key.
     */
    var scanFinished = false
    private lateinit var loadingAdapter: FunctionLoadingAdapter
    /**
     * Null until the first loadAd call and never cleared afterwards, so at most one ad request is
     * made per activity instance.
     */
    private var adHandler: XYAdHandler? = null

    @Autowired
    @JvmField
    var extraSource: String = ""

    private val viewModel: FunctionViewModel by viewModels()

    /**
     * super is not called, so back never closes this screen directly. After the scan it takes the
     * same path as the finish button, without click tracking.
     */
    override fun onBackPressed() {
        if (scanFinished) {
            loadAd()
            StepRegistry.record(
                extraSource ?: StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both finish pages are released, whichever one was made visible.
        binding.guideFinishPage.release()
        binding.finishPage.release()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSafeBinding {
        return ActivityWifiSafeBinding.inflate(inflater)
    }

    /**
     * Requires initView to have run first: loadingAdapter is lateinit and assigned there, and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    override fun initData() {
        viewModel.progress.observe(this) { progress ->
            updateProgress(this, progress)
        }
        viewModel.startProgress()
        binding.layoutLoading.tvTitle.setText(StringDecoder.decode(""))
        binding.layoutLoading.tvDesc.setText(
            StringDecoder.decode(""))
        binding.layoutLoading.lottieView.setAnimation(StringDecoder.decode(""))
        // The animation keeps looping until showScanResult cancels it.
        binding.layoutLoading.lottieView.repeatCount = ValueAnimator.INFINITE
        binding.layoutLoading.lottieView.playAnimation()

        StepRegistry.record(extraSource ?: StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))

        loadingAdapter.setData(
            listOf(
                LoadingItem(StringDecoder.decode("")),
                LoadingItem(StringDecoder.decode("")),
                LoadingItem(StringDecoder.decode("")),
                LoadingItem(StringDecoder.decode(""))
            )
        )

        // The adapter calls back once its items have run. This is the only path into
        // showScanResult.
        loadingAdapter.start(this) {
            onScanFinished(this)
        }
        viewModel.guideItemData.observe(this) { item ->
            binding.guideFinishPage.setNextGuide(item)
            // The listener is replaced each time a guide item arrives, so a tap reports the latest
            // item before finishing.
            binding.guideFinishPage.setBtnClickListener {
                viewModel.reportGuideShown(item, isGuideMode, StringDecoder.decode(""))
                finish()
            }
        }
    }

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, false)

        binding.layoutLoading.recyclerView.apply {
            loadingAdapter = FunctionLoadingAdapter()
            layoutManager = LinearLayoutManager(this@SignalOptActivity)
            adapter = loadingAdapter
        }
    }

    /**
     * 展示扫描结果
     */
    private fun showScanResult() {
        scanFinished = true
        binding.layoutLoading.lottieView.cancelAnimation()
        binding.layoutLoading.root.gone()

        // Only one of the two finish pages becomes visible; both get the same texts from
        // setupFinishPage.
        if (isGuideMode) {

            binding.guideFinishPage.visibility = View.VISIBLE

            setupFinishPage(binding.guideFinishPage)
            //触发选中引导
            if (FunctionViewModel.getGuideCount() > 0) {
                viewModel.selectGuide(this, isGuideMode, StringDecoder.decode(""))
            }
        } else {

            binding.finishPage.visibility = View.VISIBLE
            // Only the plain page routes its button into the ad flow; the guide page's button is
            // wired in the guideItemData observer.
            binding.finishPage.setBtnClickListener { v ->
                onFinishButtonClick(this, v)
            }

            setupFinishPage(binding.finishPage)
        }

        StepRegistry.record(extraSource ?: StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))

    }

    private fun setupFinishPage(finishView: FinishPageView) {

        finishView.setFinishTip(StringDecoder.decode(""))

        var tipColor = Color.parseColor(StringDecoder.decode(""))
        var builder = SpannableStringBuilder(StringDecoder.decode(""))
        // nextInt(50) yields 0 to 49, and plus(1) makes it 1 to 50. For example, 36 becomes "37%".
        val next = "${Random().nextInt(50).plus(1)}%"
        builder.append(next)
        // The span covers just the appended percentage. With a 10-character prefix and "37%", it
        // runs from index 10 to 13.
        builder.setSpan(ForegroundColorSpan(tipColor), builder.length - next.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        finishView.setFinishTitle(builder)

        builder = SpannableStringBuilder(StringDecoder.decode(""))

        finishView.setFinishSubTitle(builder)
        finishView.setBtnText(StringDecoder.decode(""))
    }


    private fun loadAd() {
        // Repeated taps or back presses after the first do not reload the ad.
        if (adHandler == null) initAd()
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityWifiSafeBinding {
        return inflateBinding(inflater)
    }

    /**
     * 初始化广告
     */
    private fun initAd() {
        val param = AdContainerBinder()
        // Supplies createAdStyle as the renderer factory for the ad container.
        param.setRenderer(Companion::createAdStyle)

        adHandler = XYAdHandler(
            this,
            XYAdRequest(StringDecoder.decode("")),
            param, object : AdEventListener() {

                override fun onAdLoaded() {
                    // The ad is not shown on an activity that is already going away. No splash
                    // launch happens in that case either.
                    if (isFinishing || isDestroyed) {
                    } else {
                        getAdHandler(this@SignalOptActivity)?.show(this@SignalOptActivity)
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    onAdDone(this@SignalOptActivity)
                }

                override fun onAdShown() {

                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    onAdDone(this@SignalOptActivity)
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    onAdDone(this@SignalOptActivity)
                }

            })
        // Loading is asynchronous; the outcome arrives only through the listener callbacks above.
        adHandler?.load()

    }

    private fun launchSplashActivity() {
        val intent = Intent(this, ByeSplashActivity::class.java)
        // Clearing the task removes this activity and everything beneath it, so back from the
        // splash cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode(""), "")
        bundle.putString(StringDecoder.decode(""), "")
        bundle.putInt(StringDecoder.decode(""), 2)
        intent.putExtras(bundle)
        startActivity(intent)
        // Finishing explicitly ends this instance at once instead of waiting for the task clear.
        finish()
    }
}
