package com.mainde.template.module.launch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.annexmetho.dehyd.R
import com.lanbefen.weather.fragment.WeatherFragment

/** The main screen, opened by the launcher: the weather tab with a page per city. */
class AliasMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alias_main)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.main_container, WeatherFragment()).commitNow()
        }
    }
}
