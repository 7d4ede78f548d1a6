/*
 * A finish-page view that inflates its layout into itself. Callers can set the title, subtitle,
 * tip and button text, either as plain strings or as styled spans. It also holds two ad slots.
 * Each load method builds an AdLoader for its container, stores it in a field, and passes load an
 * action that reads that field back to show the ad.
 */
package com.lorvaria.cleaner.wifi.view

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.lorvaria.cleaner.databinding.LayoutFunctionFinishNewPageBinding

import unnamed.AdLoader
import unnamed.FinishPageView

class FunctionFinishNewPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), FinishPageView {
    /**
     * Passing true attaches the inflated layout as a child of this FrameLayout, so no separate
     * addView call is needed.
     */
    val binding =
        LayoutFunctionFinishNewPageBinding.inflate(LayoutInflater.from(context), this, true)
    var secondaryAd: AdLoader? = null
    var primaryAd: AdLoader? = null

    fun setBtnClickListener(listener: View.OnClickListener) {
        binding.button.setOnClickListener(listener)
    }

    override fun setBtnText(str: String) {
        binding.button.text = str
    }

    override fun setFinishSubTitle(str: SpannableStringBuilder) {
        binding.subTitle.text = str
    }

    override fun setFinishTitle(str: SpannableStringBuilder) {
        binding.title.text = str
    }

    override fun setFinishTip(str: String) {
        binding.tip.text = str
    }

    /**
     * These plain-string overloads sit beside the span-based setters that FinishPageView requires.
     */
    fun setFinishSubTitle(str: String) {
        binding.subTitle.text = str
    }

    fun setFinishTitle(str: String) {
        binding.title.text = str
    }

    /** Loads the page's first feed ad into its first ad slot and shows it once loaded. */
    fun loadAndShowFinishFlowAd(activity: Activity, positionId: String) {
        // The loader is stored before load runs, so the callback can find it through primaryAd.
        // Calling this again replaces the earlier loader.
        primaryAd = AdLoader(activity, binding.adContainer, positionId)
        primaryAd?.load(NewPageFinishFlowAdAction(this, activity))
    }

    /** Loads the page's second feed ad into its second ad slot and shows it once loaded. */
    fun loadAndShowFinishAlphaFlowAd(activity: Activity, positionId: String) {
        secondaryAd = AdLoader(activity, binding.alphaAdContainer, positionId)
        secondaryAd?.load(NewPageFinishAlphaFlowAdAction(this, activity))
    }

}
