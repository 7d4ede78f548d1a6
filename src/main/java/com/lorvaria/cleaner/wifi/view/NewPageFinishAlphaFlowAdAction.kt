package com.lorvaria.cleaner.wifi.view

import android.app.Activity

import unnamed.EmptyResult
import unnamed.ZeroArgCallback

class NewPageFinishAlphaFlowAdAction(
    private val page: FunctionFinishNewPage,
    private val activity: Activity
) : ZeroArgCallback<Any> {
    
    override fun invoke(): Any {
        showFinishAd()
        return EmptyResult
    }

    private fun showFinishAd() {
        page.secondaryAd?.show(activity)
    }

}
