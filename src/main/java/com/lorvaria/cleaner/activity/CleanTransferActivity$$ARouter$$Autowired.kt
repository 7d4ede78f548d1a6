/*
 * Copies the source extra into a CleanTransferActivity during ARouter injection, keeping the
 * field's current value when the intent has no extras or lacks the key.
 */
package com.lorvaria.cleaner.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `CleanTransferActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CleanTransferActivity
    substitute.source = substitute.intent.extras?.getString(StringDecoder.decode(""), substitute.source)?:substitute.source
  }
}
