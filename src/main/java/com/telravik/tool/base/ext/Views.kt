@file:JvmName("Views")

package com.telravik.tool.base.ext

import android.view.View

fun hide(view: View) {
    view.visibility = View.GONE
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}

/** A click listener that ignores a second tap within 500 ms. */
fun setOnClick(view: View, block: (View) -> Unit) {
    var last = 0L
    view.setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last > 500) {
            last = now
            block(it)
        }
    }
}
