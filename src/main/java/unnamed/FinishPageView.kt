package unnamed

import android.text.SpannableStringBuilder

/** A finish page of the tool screens: tip, title, subtitle and button text. */
interface FinishPageView {
    fun setFinishTip(str: String)
    fun setFinishTitle(str: SpannableStringBuilder)
    fun setFinishSubTitle(str: SpannableStringBuilder)
    fun setBtnText(str: String)
}
