/*
 * Runs WxCleanMiniFragment's scan animation sequence by attaching it to a bare FragmentActivity
 * and advancing main-looper time. One test lets the sequence run to its end. It checks the
 * progress view, the size title and description on the companion, and two analytics events. The
 * other removes the fragment at two points before the end and checks that no later step shows the
 * progress view or tracks anything. Event counts are compared with the size read just before, not
 * with zero.
 */
package com.lorvaria.cleaner.wxclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.HandlerException;
import com.lorvaria.cleaner.databinding.FragmentWxCleanMiniNewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.AnalyticsTracker;

@RunWith(RobolectricTestRunner.class)
public class WxCleanMiniFragmentTest {

    @Test
    public void scanSequenceShowsFoundSizeThenStopsAtHiddenRoute() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WxCleanMiniFragment fragment = new WxCleanMiniFragment();
        // commitNow attaches the fragment synchronously, so its binding exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FragmentWxCleanMiniNewBinding binding = (FragmentWxCleanMiniNewBinding) fragment.binding;

        // The rotation starts as soon as the view is created, while the progress view is still
        // gone.
        assertTrue(fragment.getRotationAnimator0().isRunning());
        assertEquals(View.GONE, binding.progressView.getVisibility());
        int tracked = AnalyticsTracker.events().size();

        // After 2.5 s the views slide out, the found size enters the lottie view, and at its end finishPage
        // navigates: the route's path is a hidden value (WxCleanMiniFragment:179), so the job stops there.
        assertThrows(HandlerException.class, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)));
        assertEquals(View.VISIBLE, binding.progressView.getVisibility());
        assertEquals("GB", WxCleanMiniFragment.Companion.getTitle());
        // The description is a size such as 2.7: one digit from 1 to 4, a dot and one digit.
        assertTrue(WxCleanMiniFragment.Companion.getDescription().matches("[1-4]\\.\\d"));
        // Two events are tracked over the sequence, counted from the size taken before it ran.
        assertEquals(tracked + 2, AnalyticsTracker.events().size());
        assertFalse(host.isFinishing());
    }

    @Test
    public void leavingBeforeTheScanEndsRunsNoneOfItsSequence() {
        // Runs twice: once leaving after 1 s, and once after stepping single tasks until the
        // second slide animator has started.
        for (boolean slideStarted : new boolean[] {false, true}) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            WxCleanMiniFragment fragment = new WxCleanMiniFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            FragmentWxCleanMiniNewBinding binding = (FragmentWxCleanMiniNewBinding) fragment.binding;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // leave before the slide starts, or once it started and its second part still waits
            while (slideStarted && !fragment.getTranslationAnimator2().isStarted()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            int tracked = AnalyticsTracker.events().size();

            host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            // Five seconds covers the rest of the sequence; none of its visibility changes or
            // events may happen after removal.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(View.GONE, binding.progressView.getVisibility());
            assertEquals(tracked, AnalyticsTracker.events().size());
        }
    }
}
