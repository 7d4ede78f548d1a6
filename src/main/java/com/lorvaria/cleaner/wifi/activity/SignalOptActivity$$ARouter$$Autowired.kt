/*
 * Fills SignalOptActivity's isGuideMode and extraSource from the intent that launched it when
 * ARouter injects the activity. Each field keeps its current value when the matching extra is
 * absent.
 */
package com.lorvaria.cleaner.wifi.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `SignalOptActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any other target type throws ClassCastException here.
        val substitute = target as SignalOptActivity

        substitute.isGuideMode = substitute.intent.getBooleanExtra(StringDecoder.decode(""), substitute.isGuideMode)

        // If the intent has no extras at all, the safe call yields null and the elvis keeps the
        // existing value.
        substitute.extraSource =
            substitute.intent.extras?.getString(StringDecoder.decode(""), substitute.extraSource) ?: substitute.extraSource


    }

}
