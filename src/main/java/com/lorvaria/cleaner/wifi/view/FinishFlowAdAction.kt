/*
 * Callback that, when invoked, shows the page's current feed ad in the given activity, if one is
 * set.
 */
package com.lorvaria.cleaner.wifi.view

import android.app.Activity

class FinishFlowAdAction(private val page: FunctionFinishPage, private val activity: Activity) :
    () -> Unit {
    override fun invoke() {
        showFinishFlowAd();
    }

    private fun showFinishFlowAd() {
        page.finishFlowAd?.show(activity)
    }

}
