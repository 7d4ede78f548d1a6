/*
 * Shows an animated loading screen and then a result page for a Wi‑Fi check, and can load an ad on
 * the way out. initData starts the view model's progress and the adapter's step list. When the
 * adapter reports completion, showResultPage swaps the loading layout for one of two finish pages,
 * chosen by isFromGuide. The back icon, a back press after the result page, or the plain finish
 * button calls requestAd. When that ad closes, is skipped or fails, the activity relaunches
 * ByeSplashActivity in a fresh task. Companion helpers take the activity explicitly and reach its
 * private members.
 */
package com.lorvaria.cleaner.wifi.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.*
import com.lorvaria.cleaner.activity.ByeSplashActivity
import com.lorvaria.cleaner.databinding.ActivityWifiSafeBinding
import com.lorvaria.cleaner.wifi.adapter.FunctionLoadingAdapter
import com.lorvaria.cleaner.wifi.view.ResultAdStyle
import com.lorvaria.cleaner.wifi.vm.FunctionViewModel
import com.lorvaria.cleaner.wifi.vm.FunctionViewModel.GuideItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.component.views.style.INativeAdRender
import com.cyridor.yun.major.adcore.core.XYAdHandler
import kotlin.jvm.JvmField
import unnamed.AdContainerBinder
import unnamed.AdEventListener
import unnamed.AdRenderConfig
import unnamed.StatusBarHelper
import unnamed.FinishPageView
import unnamed.Keys
import unnamed.LoadingItem
import unnamed.StepRegistry

@Route(path = "/wifi2/WiFiDefendActivity")
open class WiFiDefendActivity : AbstractActivity<ActivityWifiSafeBinding>() {
    @Autowired
    @JvmField
    var isFromGuide = false

    @Autowired
    @JvmField
    var fromPage = ""

    private val viewModel by viewModels<FunctionViewModel>()
    /**
     * Assigned in initView, so initView must run before initData uses it.
     */
    private lateinit var loadingAdapter: FunctionLoadingAdapter

    /**
     * Stays null until the first requestAd; after that it is never recreated, so later requests do
     * nothing.
     */
    private var adHandler: XYAdHandler? = null
    /**
     * Set only by showResultPage; it gates back-press handling.
     */
    private var isInitialized = false

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, false)
        // The layout manager is attached before the adapter so the recycler can lay out its rows
        // as soon as data arrives.
        viewBinding.layoutLoading.recyclerView.setLayoutManager(
            LinearLayoutManager(
                this
            )
        )
        loadingAdapter = FunctionLoadingAdapter()
        viewBinding.layoutLoading.recyclerView.setAdapter(loadingAdapter)
        viewBinding.ivBack.setOnClickListener { view ->
            onCloseClick(this, view)
        }
    }

    override fun initData() {
        // The observer is registered before startProgress, so every progress value drives both the
        // text and the bar.
        viewModel.progress.observe(this) { progress: Int ->
            updateProgress(
                this,
                progress
            )
        }
        viewModel.startProgress()
        viewBinding.layoutLoading.tvTitle.setText(Keys.key(""))
        viewBinding.layoutLoading.tvDesc.setText(Keys.key(""))
        viewBinding.layoutLoading.lottieView.setAnimation(Keys.key(""))
        // The loop runs until showResultPage cancels it.
        viewBinding.layoutLoading.lottieView.setRepeatCount(ValueAnimator.INFINITE)
        viewBinding.layoutLoading.lottieView.playAnimation()
        StepRegistry.record(fromPage ?: Keys.key(""), Keys.key(""), Keys.key(""))
        // Four fixed steps, which the adapter walks through after start.
        loadingAdapter.setData(
            listOf(
                LoadingItem(Keys.key("")),
                LoadingItem(Keys.key("")),
                LoadingItem(Keys.key("")),
                LoadingItem(Keys.key(""))
            )
        )
        // The callback runs when the adapter finishes its steps and moves to the result page.
        loadingAdapter.start(this) {
            onLoadingFinished(this)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        // Each emitted guide item rebinds the guide finish page and its button.
        viewModel.guideItemData.observe(this) { item: GuideItem ->
            bindNextGuide(this, item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both finish pages are released, including the one that was never shown.
        viewBinding.guideFinishPage.release()
        viewBinding.finishPage.release()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onBackPressed() {
        // Before the result page, a back press does nothing, and super is never called, so back
        // never closes the activity directly.
        if (isInitialized) {
            requestAd()
            StepRegistry.record(fromPage ?: Keys.key(""), Keys.key(""), Keys.key(""))
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityWifiSafeBinding {
        val binding = ActivityWifiSafeBinding.inflate(inflater)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return binding
    }

    private fun requestAd() {
        // The handler is built and loaded only on the first call.
        if (adHandler == null) initAd()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private fun showResultPage() {
        isInitialized = true
        // Hiding the loading layout and stopping the infinite animation here ends the loading
        // phase.
        viewBinding.layoutLoading.getRoot().gone()
        viewBinding.layoutLoading.lottieView.cancelAnimation()
        if (isFromGuide) {
            viewBinding.guideFinishPage.visible()
            setupFinishPage(viewBinding.guideFinishPage)
            // A guide is selected only when the view model reports at least one.
            if (FunctionViewModel.getGuideCount() > 0) {
                viewModel.selectGuide(this, isFromGuide, Keys.key(""))
            }
        } else {
            viewBinding.finishPage.visible()
            // Only the plain page gets its button listener here; the guide page's button is set by
            // bindNextGuide per item.
            viewBinding.finishPage.setBtnClickListener { view ->
                onFinishAgainClick(this, view)
            }
            setupFinishPage(viewBinding.finishPage)
        }
        StepRegistry.record(fromPage ?: Keys.key(""), Keys.key(""), Keys.key(""))
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    private fun setupFinishPage(finishPage: FinishPageView) {
        finishPage.setFinishTip(Keys.key(""))
        // Color.parseColor throws IllegalArgumentException if the string is not a valid colour.
        val highlightColor = Color.parseColor(Keys.key(""))
        val title = SpannableStringBuilder()
        title.append(Keys.key(""))
        val highlight = Keys.key("")
        title.append(highlight)
        // The span covers only the appended highlight. For example, a 5‑char prefix plus a 3‑char
        // highlight gives length 8 and a span from 5 to 8. EXCLUSIVE_EXCLUSIVE keeps text inserted
        // later at either edge uncoloured.
        title.setSpan(
            ForegroundColorSpan(highlightColor),
            title.length - highlight.length,
            title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        finishPage.setFinishTitle(title)
        finishPage.setFinishSubTitle(SpannableStringBuilder(Keys.key("")))
        finishPage.setBtnText(Keys.key(""))
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    private fun initAd() {
        val adContainerBinder = AdContainerBinder()
        // Each ad view is rendered through createAdView, which builds a ResultAdStyle inside the
        // given parent.
        adContainerBinder.setRenderer { layoutId, context, parent, config ->
            createAdView(layoutId, context, parent, config)
        }
        adHandler = XYAdHandler(
            this, XYAdRequest(Keys.key("")), adContainerBinder,
            object : AdEventListener() {
                // Closed, skipped and failed ads all end in onAdDone, so every outcome leaves for
                // the splash screen.
                override fun onAdClosed() {
                    super.onAdClosed()
                    onAdDone(this@WiFiDefendActivity)
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }

                override fun onAdSkipped() {
                    super.onAdSkipped()
                    onAdDone(this@WiFiDefendActivity)
                    for (i in 0 until 10) {
                    }
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    onAdDone(this@WiFiDefendActivity)
                    for (i in 0 until 10) {
                    }
                }

                override fun onAdClicked() {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }

                override fun onAdLoaded() {
                    // A load that completes after the activity starts finishing or is destroyed is
                    // dropped rather than shown on a dead window.
                    if (isFinishing || isDestroyed) {
                        for (i in 0 until 10) {
                        }
                        return
                    }
                    getAdHandler(this@WiFiDefendActivity)?.show(this@WiFiDefendActivity)
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }
            })
        // Loading starts only after adHandler is assigned, so onAdLoaded can reach it through
        // getAdHandler.
        adHandler?.load()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private fun openSplashActivity() {
        val intent = Intent(this, ByeSplashActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes this activity's whole task, and finish also closes this
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val bundle = Bundle()
        bundle.putString(Keys.key(""), fromPage)
        bundle.putString(Keys.key(""), "")
        // fromPage, an empty string and the number 2 are passed as extras for the splash activity
        // to read.
        bundle.putInt(Keys.key(""), 2)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    companion object {
        /**
         * 更新进度
         */
        private fun updateProgress(activity: WiFiDefendActivity, progress: Int) {
            // The same progress value feeds both the formatted label and the bar.
            activity.viewBinding.layoutLoading.tvProgress.setText(
                activity.viewModel.buildProgressText(Keys.key(""), progress)
            )
            activity.viewBinding.layoutLoading.progressBar.setProgress(progress)
        }

        /**
         * Returns the activity's current handler, which is null until requestAd has run.
         */
        private fun getAdHandler(activity: WiFiDefendActivity): XYAdHandler? {
            val adHandler = activity.adHandler
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return adHandler
        }

        private fun onLoadingFinished(activity: WiFiDefendActivity) {
            // Runs from the adapter's completion callback.
            activity.showResultPage()
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

        /**
         * 绑定下一个文案
         */
        private fun bindNextGuide(activity: WiFiDefendActivity, item: GuideItem) {
            activity.viewBinding.guideFinishPage.setNextGuide(item)
            // The listener is replaced on each emission, so the button always acts on the latest
            // item.
            activity.viewBinding.guideFinishPage.setBtnClickListener { v: View? ->
                onGuideNextClick(
                    activity, item, v
                )
            }
        }

        /**
         * 点击下一个文案
         */
        private fun onGuideNextClick(activity: WiFiDefendActivity, item: GuideItem, v: View?) {
            // Reports the shown guide before closing the activity.
            activity.viewModel.reportGuideShown(item, activity.isFromGuide, Keys.key(""))
            activity.finish()
        }

        /**
         * Unlike a back press, the back icon requests the ad even while loading.
         */
        @SensorsDataInstrumented
        private fun onCloseClick(activity: WiFiDefendActivity, view: View?) {
            activity.requestAd()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Records the step before requesting the ad, then reports the click to the analytics
         * helper.
         */
        @SensorsDataInstrumented
        private fun onFinishAgainClick(activity: WiFiDefendActivity, view: View?) {
            StepRegistry.record(activity.fromPage ?: Keys.key(""), Keys.key(""), Keys.key(""))
            activity.requestAd()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

        /**
         * 广告完成
         */
        private fun onAdDone(activity: WiFiDefendActivity) {
            // Relaunches the splash activity in a new task and finishes this one.
            activity.openSplashActivity()
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

        /**
         * Exposed as a static method through JvmStatic. It returns a new ResultAdStyle attached to
         * parent for each render request.
         */
        @JvmStatic
        fun createAdView(
            layoutId: Int,
            context: Context,
            parent: ViewGroup,
            config: AdRenderConfig
        ): INativeAdRender {
            val adStyle = ResultAdStyle(context, parent)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return adStyle
        }
    }
}
