/*
 * Shows the finish page of a guided Wi-Fi flow. The binding inflates the layout straight into this
 * frame, and the FinishPageView setters fill the title, subtitle, tip and button. setNextGuide
 * then writes the next function's icon and texts. Tip and button text are shared, so whichever of
 * setFinishTip, setBtnText or setNextGuide runs last decides what shows.
 */
package com.lorvaria.cleaner.wifi.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorvaria.cleaner.databinding.LayoutFunctionGuideFinishPageBinding
import com.lorvaria.cleaner.wifi.vm.FunctionViewModel
import unnamed.FinishPageView

/** The finish page in guide mode: the result, then the next function to try (icon, title, tip, button). */
class FunctionGuideFinishPage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), FinishPageView {

    /**
     * This inflates with attach set to true, so the layout's root becomes a child of this frame
     * during construction.
     */
    private val binding = LayoutFunctionGuideFinishPageBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setFinishTip(str: String) {
        binding.tip.text = str
    }

    override fun setFinishTitle(str: SpannableStringBuilder) {
        binding.title.text = str
    }

    override fun setFinishSubTitle(str: SpannableStringBuilder) {
        binding.subTitle.text = str
    }

    override fun setBtnText(str: String) {
        binding.button.text = str
    }

    fun setBtnClickListener(listener: View.OnClickListener) {
        binding.button.setOnClickListener(listener)
    }

    fun setNextGuide(item: FunctionViewModel.GuideItem) {
        binding.guideIcon.setImageResource(item.iconRes)
        binding.guideTitle.text = item.title
        binding.tip.text = item.tip
        binding.button.text = item.btnText
    }

    /**
     * Drops the click listener so the button no longer holds a reference to it once the page is
     * done.
     */
    fun release() {
        binding.button.setOnClickListener(null)
    }
}
