/*
 * Acts as a pass-through route that starts CleanLaunchActivity with the injected source and then
 * finishes itself shortly after becoming visible.
 */
package com.lorvaria.cleaner.activity

import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.wedev.tools.activity.BaseActivity
import kotlin.jvm.JvmField
import unnamed.DelayedExecutor

@Route(path = "/clean2/CleanTransferActivity")
class CleanTransferActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "from")
    var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched from onCreate, so the next screen is started before this one has even resumed.
        CleanLaunchActivity.start(this, source)
        for (i in 0 until 10) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume schedules a finish 200 ms later, giving the started launch time to begin
        // before this page leaves the stack.
        unnamed.DelayedExecutor.postDelayed(::closeAndFinish, 200)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    private fun closeAndFinish() {
        finish()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
