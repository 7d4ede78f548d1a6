/*
 * Wraps LottieAnimationView so that setting a composition, playing, resuming, cancelling and
 * adding listeners catch exceptions from the superclass instead of passing them on. Below Android
 * O, playAnimation does not start playback and the animation is cancelled on detach. Listeners
 * added there are not registered with the superclass. Instead each one gets a synthetic
 * onAnimationEnd 3500 ms later through DelayedExecutor, so code that waits for the end still goes
 * on. setAnimationListener and stopAnimation are aliases that route through these guarded
 * overrides.
 */
package com.lorvaria.cleaner.module.home.boost.view;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import unnamed.DelayedExecutor;
import unnamed.StringDecoder;

public class SecurityLottieAnimationView extends LottieAnimationView {
    public SecurityLottieAnimationView(Context context) {
        super(context);
    }

    public SecurityLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecurityLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Calls the overridden cancelAnimation, so any exception it raises during detach is caught
        // there too.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            cancelAnimation();
        }
    }

    @Override
    public void setComposition(@NonNull LottieComposition composition) {
        try {
            // If the superclass throws, the error goes no further and the view keeps whatever
            // composition it had before.
            super.setComposition(composition);
        } catch (Exception e) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + e.getMessage();
        }
    }

    @Override
    @MainThread
    public void playAnimation() {
        // Only Android O and above reaches super.playAnimation. Older versions return without
        // starting anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                super.playAnimation();
            } catch (Exception e) {
                StringDecoder.decode("");
                String message = "" + e.getMessage();
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    @Override
    public void resumeAnimation() {
        try {
            super.resumeAnimation();
        } catch (Exception e) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + e.getMessage();
        }
    }

    @Override
    public void cancelAnimation() {
        try {
            super.cancelAnimation();
        } catch (Exception e) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + e.getMessage();
        }
    }

    @Override
    public void addAnimatorListener(Animator.AnimatorListener listener) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                super.addAnimatorListener(listener);
            } else {
                // Before Android O the listener is not registered; its end callback fires after a fixed delay
                DelayedExecutor.postDelayed(() -> {
                    // The 3500 ms countdown starts when the listener is added, not when playback
                    // starts, and it is not tracked. Removing the listener therefore cannot stop
                    // it, and only onAnimationEnd is ever called.
                    dispatchAnimationEnd(listener);
                }, 3500L);

            }
        } catch (Exception e) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + e.getMessage();
        }
    }

    /**
     * Same as addAnimatorListener, including the delayed end call below Android O.
     */
    public void setAnimationListener(Animator.AnimatorListener listener) {
        addAnimatorListener(listener);
    }

    /**
     * Goes through the guarded cancelAnimation override.
     */
    public void stopAnimation() {
        cancelAnimation();
    }

    /**
     * Passes a stub Animator with zero duration and delay that never reports running, and whose
     * setDuration returns null. Listeners must not rely on that argument behaving like a real
     * animator.
     */
    private void dispatchAnimationEnd(Animator.AnimatorListener listener) {
        listener.onAnimationEnd(new Animator() {
            @Override
            public long getDuration() {
                return 0;
            }

            @Override
            public long getStartDelay() {
                return 0;
            }

            @Override
            public Animator setDuration(long duration) {
                return null;
            }

            @Override
            public void setStartDelay(long startDelay) {

            }

            @Override
            public boolean isRunning() {
                return false;
            }

            @Override
            public void setInterpolator(TimeInterpolator value) {

            }
        });
    }
}
