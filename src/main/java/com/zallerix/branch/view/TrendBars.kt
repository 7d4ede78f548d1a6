package com.zallerix.branch.view

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import unnamed.DensityScaler

/** Fills a row with one bottom-aligned bar per value, as tall as the value against the largest. */
object TrendBars {
    fun fill(row: LinearLayout, values: List<Float>, barRes: Int, heightDp: Float = 48f) {
        row.removeAllViews()
        row.gravity = Gravity.BOTTOM
        val max = values.maxOrNull()?.takeIf { it > 0f } ?: 1f
        val full = DensityScaler.dp(heightDp)
        for (value in values) {
            val bar = View(row.context)
            bar.setBackgroundResource(barRes)
            val params = LinearLayout.LayoutParams(0, maxOf(1, (full * value / max).toInt()), 1f)
            params.marginEnd = DensityScaler.dp(1f)
            row.addView(bar, params)
        }
    }
}
