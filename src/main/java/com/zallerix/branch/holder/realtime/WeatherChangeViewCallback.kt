/*
 * Callback that shows a supplied view inside the given FrameLayout, or hides the layout when it is
 * passed null.
 */
package com.zallerix.branch.holder.realtime

import android.view.View
import android.widget.FrameLayout
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.show

class WeatherChangeViewCallback(private val notifyLayout: FrameLayout): (View?) -> Unit {
    override fun invoke(view: View?) {
        if (view == null) {
            notifyLayout.hide()
            return
        }
        // Clears earlier children so that only the latest view is shown.
        notifyLayout.removeAllViews()
        notifyLayout.addView(view)
        notifyLayout.show()
    }
}
