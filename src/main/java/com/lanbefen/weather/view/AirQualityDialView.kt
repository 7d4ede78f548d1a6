/*
 * Draws an arc gauge: a translucent 270° track and a green arc whose sweep is the stored value's
 * share of 500. setValues clamps and stores the value, reset sets it to 0, and both trigger a
 * redraw.
 */
package com.lanbefen.weather.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The AQI dial of the air card: a 270° track with the AQI (0..500) swept over it. */
class AirQualityDialView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()
    var value = 0
        private set

    fun reset() {
        value = 0
        invalidate()
    }

    fun setValues(aqi: Int) {
        // For example, 600 becomes 500 and -5 becomes 0.
        value = aqi.coerceIn(0, 500)
        invalidate()
    }

    /** The swept angle of the value. */
    fun sweep(): Float = 270f * value / 500f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke scales with the width; a view 120 px wide gets a 10 px stroke. The oval is
        // inset by the stroke so the arc stays inside the view.
        val stroke = width / 12f
        paint.strokeWidth = stroke
        oval.set(stroke, stroke, width - stroke, height - stroke)
        paint.color = Color.argb(80, 255, 255, 255)
        // Angles run clockwise from 3 o'clock, so 135° starts at the lower left and the 270° track
        // ends at the lower right.
        canvas.drawArc(oval, 135f, 270f, false, paint)
        paint.color = Color.rgb(0x4c, 0xd9, 0x64)
        // For example, AQI 250 sweeps 135°, which is half the track.
        canvas.drawArc(oval, 135f, sweep(), false, paint)
    }
}
