package com.mainde.template.module.launch

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.annexmetho.dehyd.R
import unnamed.AppConfigHolder
import unnamed.DelayedExecutor

/** The launcher: shows the splash when the AppConfig asks for it, then opens the alias (main) activity. */
class LaunchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = AppConfigHolder.getConfig()
        if (config != null && config.isShowSplash) {
            setContentView(R.layout.activity_launch)
            DelayedExecutor.postDelayed({ openMain() }, SPLASH_MILLIS)
        } else {
            openMain()
        }
    }

    private fun openMain() {
        if (isFinishing) return
        val target = AppConfigHolder.getConfig()?.aliasActivity ?: AliasMainActivity::class.java
        startActivity(Intent(this, target))
        finish()
    }

    companion object {
        const val SPLASH_MILLIS = 1000L
    }
}
