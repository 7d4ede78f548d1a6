/*
 * Shows a centered text naming where cleaning was started from; start() puts that tag in the
 * launch intent under EXTRA_SOURCE, and onCreate reads it back into source.
 */
package com.lorvaria.cleaner.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The cleaning entry screen, opened with the tag of where it was started from. */
class CleanLaunchActivity : AppCompatActivity() {

    var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves source empty, so the text reads "Clean (from: )".
        source = intent.getStringExtra(EXTRA_SOURCE) ?: ""
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 22f
            text = "Clean (from: $source)"
        })
    }

    companion object {
        const val EXTRA_SOURCE = "from"

        /**
         * Lets Java callers write CleanLaunchActivity.start(context, tag) without going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context, source: String) {
            context.startActivity(Intent(context, CleanLaunchActivity::class.java).putExtra(EXTRA_SOURCE, source))
        }
    }
}
