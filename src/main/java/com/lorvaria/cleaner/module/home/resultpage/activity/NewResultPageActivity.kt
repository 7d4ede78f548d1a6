package com.lorvaria.cleaner.module.home.resultpage.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The tools' result page. [pageFlag] tells which flow the next result page belongs to (0: none). */
class NewResultPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Result (page flag $pageFlag)" })
    }

    companion object {
        @JvmField
        var pageFlag: Int = 0
    }
}
