/*
 * Checks how SecurityLottieAnimationView behaves below API 26 under Robolectric. SDK_INT is
 * lowered by reflection before the view is built. Playing then does not start the animation, yet
 * listeners still get one end event once main-looper time passes 3.5 seconds. The starting SDK
 * value is kept in a field and written back after each test.
 */
package com.lorvaria.cleaner.module.home.boost.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SecurityLottieAnimationViewTest {
    /**
     * Read when the test instance is created, before any test body lowers it, so restoreSdk can
     * put the real level back.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void beforeOreoPlayIsSkippedAndEndIsReportedAfterThreeAndAHalfSeconds() {
        // N_MR1 is API 25, one below Oreo, so the view is built on its pre-Oreo path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        SecurityLottieAnimationView view = new SecurityLottieAnimationView(RuntimeEnvironment.getApplication());
        AtomicInteger ends = new AtomicInteger();
        view.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ends.incrementAndGet();
            }
        });
        view.setComposition(null); // Lottie throws on it; the view swallows it
        view.playAnimation();
        assertFalse(view.isAnimating());

        // 3499 ms of simulated main-looper time is one short of 3500, so no end is counted yet;
        // the next 1 ms crosses the boundary and exactly one end is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3499));
        assertEquals(0, ends.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, ends.get());
    }
}
