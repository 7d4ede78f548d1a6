@file:JvmName("ViewExt")

package com.telravik.tool.base.ext

import android.view.View

/** Hides the view (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view but keeps its place (INVISIBLE). */
fun View.hideView() {
    visibility = View.INVISIBLE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
