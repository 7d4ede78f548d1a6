/*
 * This callback is passed to the primary ad's load. When invoked, it shows page.primaryAd in the
 * activity.
 */
package com.lorvaria.cleaner.wifi.view

import android.app.Activity

class NewPageFinishFlowAdAction(
    private val page: FunctionFinishNewPage,
    private val activity: Activity
) : () -> Any {
    override fun invoke(): Any {
        showFinishAd()
        return Unit
    }

    private fun showFinishAd() {
        page.primaryAd?.show(activity)
    }
}
