/*
 * Callback handed to the ad loader; when invoked, it shows whatever ad the page holds then.
 */
package com.lorvaria.cleaner.wifi.view

import android.app.Activity


class LoadAndShowFinishFlowAdAction(private val page: PayFinishPage, private val activity: Activity)
    : () -> Unit {
    override fun invoke() {
        showFinishFlowAd()
    }

    private fun showFinishFlowAd() {
        page.finishFlowAd?.show(activity)
    }
}
