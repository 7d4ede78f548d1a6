/*
 * Fills WiFiDefendActivity's two autowired fields from its launching intent: a boolean extra sets
 * isFromGuide and a string extra sets fromPage. Each read falls back to the field's current value,
 * so a missing extra leaves that field unchanged.
 */
package com.lorvaria.cleaner.wifi.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.Keys

class `WiFiDefendActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as WiFiDefendActivity
        substitute.isFromGuide = substitute.intent.getBooleanExtra(
            Keys.key(""),
            substitute.isFromGuide
        )
        // The extras bundle is checked for null first, so a launch with no extras keeps fromPage
        // instead of failing on the non-null assertion.
        substitute.fromPage = if (null == substitute.intent.extras) substitute.fromPage else substitute.intent.extras!!.getString(
            Keys.key(""),
            substitute.fromPage
        )
    }
}
