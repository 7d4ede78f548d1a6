/*
 * This callback is passed to the second ad's load. When invoked, it shows page.secondaryAd in the
 * activity.
 */
package com.lorvaria.cleaner.wifi.view

import android.app.Activity

class NewPageFinishAlphaFlowAdAction(
    private val page: FunctionFinishNewPage,
    private val activity: Activity
) : () -> Any {
    
    override fun invoke(): Any {
        showFinishAd()
        return Unit
    }

    private fun showFinishAd() {
        page.secondaryAd?.show(activity)
    }

}
