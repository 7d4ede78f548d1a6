package com.mainde.template.module.launch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.annexmetho.dehyd.R

/** The main screen, opened by the launcher. */
class AliasMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alias_main)
    }
}
