/*
 * Finish screen view whose setters write title, subtitle, tip and button text straight into the
 * inflated layout. For ads, it builds a loader on its ad container, keeps it in finishFlowAd, and
 * hands that loader a callback that shows whatever loader the field holds when invoked.
 */
package com.lorvaria.cleaner.wifi.view

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.lorvaria.cleaner.databinding.LayoutPayFinishPageBinding

import unnamed.AdLoader
import unnamed.FinishPageView

class PayFinishPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs), FinishPageView {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = LayoutPayFinishPageBinding.inflate(LayoutInflater.from(context), this, true)
    var finishFlowAd: AdLoader? = null

    fun setBtnClickListener(listener: View.OnClickListener) {
        binding.button.setOnClickListener(listener)
    }

    fun setFinishSubTitle(subTitle: String) {
        binding.subTitle.text = subTitle
    }

    fun setFinishTitle(title: String) {
        binding.title.text = title
    }

    override fun setBtnText(text: String) {
        binding.button.text = text
    }

    override fun setFinishSubTitle(subTitle: SpannableStringBuilder) {
        binding.subTitle.text = subTitle
    }

    override fun setFinishTip(tip: String) {
        binding.tip.text = tip
    }

    override fun setFinishTitle(title: SpannableStringBuilder) {
        binding.title.text = title
    }

    /** Loads the page's feed ad into its ad slot and shows it once loaded. */
    fun loadAndShowFinishFlowAd(activity: Activity, positionId: String) {
        finishFlowAd = AdLoader(activity, binding.adContainer, positionId)
        // Assigned before load so the callback, which reads finishFlowAd when invoked, finds this
        // loader; a second call replaces it.
        finishFlowAd?.load(LoadAndShowFinishFlowAdAction(this, activity))
    }
}
