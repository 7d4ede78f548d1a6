package com.lorvaria.cleaner.wifi.view

import android.app.Activity
import unnamed.ZeroArgCallback

class FinishFlowAdAction(private val page: FunctionFinishPage, private val activity: Activity) :
    ZeroArgCallback<Unit> {
    override fun invoke() {
        showFinishFlowAd();
    }

    private fun showFinishFlowAd() {
        page.finishFlowAd?.show(activity)
    }

}
