/*
 * Inflates a finish-screen layout into itself and writes the given text into its title, subtitle,
 * tip and button views. Showing the ad takes two classes: this page keeps the AdLoader in
 * finishFlowAd, and the FinishFlowAdAction it passes to load reads that field back to show the ad.
 * release acts on the same field.
 */
package com.lorvaria.cleaner.wifi.view

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorvaria.cleaner.databinding.LayoutFunctionFinishPageBinding
import unnamed.AdLoader
import unnamed.FinishPageView

class FunctionFinishPage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), FinishPageView {

    var finishFlowAd: AdLoader? = null

    private val binding: LayoutFunctionFinishPageBinding = LayoutFunctionFinishPageBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun setBtnClickListener(listener: View.OnClickListener) {
        binding.btn.setOnClickListener(listener)
    }

    override fun setBtnText(text: String) {
        binding.btn.text = text
    }

    override fun setFinishSubTitle(text: SpannableStringBuilder) {
        binding.subTitle.text = text
    }

    fun setFinishSubTitle(text: String) {
        binding.subTitle.text = text
    }

    override fun setFinishTip(text: String) {
        binding.tip.text = text
    }

    override fun setFinishTitle(text: SpannableStringBuilder) {
        binding.title.text = text
    }

    fun setFinishTitle(text: String) {
        binding.title.text = text
    }

    fun release() {
        finishFlowAd?.release()
    }

    /** Loads the page's feed ad into its ad slot and shows it once loaded. */
    fun loadAndShowFinishFlowAd(activity: Activity, positionId: String) {
        // The callback reads finishFlowAd when it is invoked rather than holding this instance, so
        // a later call here changes which loader it shows.
        finishFlowAd = AdLoader(activity, binding.adContainer, positionId)
        finishFlowAd?.load(FinishFlowAdAction(this, activity))
    }
}
