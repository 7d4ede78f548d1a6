package com.lorvaria.cleaner.wifi.view

import android.app.Activity

import unnamed.ZeroArgCallback

class LoadAndShowFinishFlowAdAction(private val page: PayFinishPage, private val activity: Activity)
    : ZeroArgCallback<Unit> {
    override fun invoke() {
        showFinishFlowAd()
    }

    private fun showFinishFlowAd() {
        page.finishFlowAd?.show(activity)
    }
}
