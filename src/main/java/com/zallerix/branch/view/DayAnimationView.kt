/*
 * An image view whose alpha pulses between 1 and 0.4 through one infinite, reversing animator;
 * callers start and stop it, and stopping restores full opacity.
 */
package com.zallerix.branch.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The pulsing mark of a 15-day row; it runs while the row is on screen. */
class DayAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val animator = ValueAnimator.ofFloat(1f, 0.4f).apply {
        duration = 800
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { alpha = it.animatedValue as Float }
    }

    /**
     * isStarted stays true from start() until cancel(), through every repeat.
     */
    fun isAnimating(): Boolean = animator.isStarted

    fun startAnimation() {
        animator.start()
    }

    fun stopAnimation() {
        animator.cancel()
        // cancel() leaves the last animated alpha, so it is reset to fully opaque here.
        alpha = 1f
    }
}
