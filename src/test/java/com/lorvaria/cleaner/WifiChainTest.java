/*
 * Robolectric tests along the Wi-Fi chain. The launch page shows two ads in turn, each for
 * XYAdHandler.EXPOSE_MILLIS, and then hands on to WifiActActivity. The scan pages throw
 * IllegalStateException from Lottie during setup, so those tests catch it and check state set
 * earlier in onCreate. Running Lottie inline in @Before makes that failure happen inside setup()
 * rather than on a background thread.
 */
package com.lorvaria.cleaner;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieTask;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.lorvaria.cleaner.databinding.ActivityWifiLaunchBinding;
import com.lorvaria.cleaner.wifi.activity.SignalOptActivity;
import com.lorvaria.cleaner.wifi.activity.TrafficSafeActivity;
import com.lorvaria.cleaner.wifi.activity.WiFiBodyguardActivity;
import com.lorvaria.cleaner.wifi.activity.WiFiDefendActivity;
import com.lorvaria.cleaner.wifi.activity.WifiActActivity;
import com.lorvaria.cleaner.wifi.activity.WifiLaunchActivity;
import com.lorvaria.cleaner.wifi.adapter.FunctionLoadingAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import unnamed.AnalyticsTracker;
import unnamed.StringDecoder;

/** The Wi-Fi chain: WifiLaunchActivity.start → WifiLaunchActivity → WifiActActivity → the four scan pages. */
@RunWith(RobolectricTestRunner.class)
public class WifiChainTest {
    /**
     * The application is the context for the launch call, for intents, and for reading activities
     * started through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loadLottieInline() {
        // Lottie's load runs on the caller's thread, so its result (and failure) comes at a fixed point
        LottieTask.EXECUTOR = Runnable::run;
    }

    @Test
    public void launchShowsBothAdsThenHandsOnToTheStepPage() {
        // start is given the application, so its intent is only recorded on the application's
        // shadow and the test builds the activity from it.
        WifiLaunchActivity.start(app, "home");
        Intent start = shadowOf(app).getNextStartedActivity();
        WifiLaunchActivity launch = Robolectric.buildActivity(WifiLaunchActivity.class, start).setup().get();
        ActivityWifiLaunchBinding binding = launch.getBinding();
        // Running the posted ad load fills the first container with one view and leaves the second
        // empty.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, binding.adContainer.getChildCount());
        assertEquals(0, binding.secondAdContainer.getChildCount());

        // a click on the first ad records the step with the entry source
        binding.adContainer.findViewWithTag(XYAdHandler.TAG_BODY).performClick();
        // The recorded event is the entry source, "0" and an empty string.
        assertTrue(AnalyticsTracker.events().contains(Arrays.asList("home", "0", "")));

        // once the first ad was exposed, the second one takes its place
        ShadowLooper.idleMainLooper(XYAdHandler.EXPOSE_MILLIS, MILLISECONDS);
        assertEquals(View.GONE, binding.adContainer.getVisibility());
        assertEquals(View.VISIBLE, binding.secondAdContainer.getVisibility());
        assertEquals(1, binding.secondAdContainer.getChildCount());
        // No next screen is started until the second ad has also had its exposure time.
        assertNull(shadowOf(launch).getNextStartedActivity());

        // After a second EXPOSE_MILLIS, WifiActActivity starts with the entry source. The flags
        // NEW_TASK and CLEAR_TASK replace the whole task, and the launch page finishes itself.
        ShadowLooper.idleMainLooper(XYAdHandler.EXPOSE_MILLIS, MILLISECONDS);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(WifiActActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("home", next.getStringExtra(StringDecoder.decode("")));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void stepPageStopsAtItsHiddenScanAnimation() {
        Intent intent = new Intent(app, WifiActActivity.class).putExtra(StringDecoder.decode(""), "home");
        ActivityController<WifiActActivity> controller = Robolectric.buildActivity(WifiActActivity.class, intent);
        // the asset name of the scan animation is hidden: Lottie finds no asset ""
        IllegalStateException stop = assertThrows(IllegalStateException.class, controller::setup);
        // The message names the composition that Lottie failed to load, which distinguishes this
        // failure from other IllegalStateExceptions.
        assertTrue(stop.getMessage().contains("composition"));
        // The scan background view is already visible, so it is shown before the animation loads.
        assertEquals(View.VISIBLE, controller.get().getBinding().ivScanBackground.getVisibility());
    }

    @Test
    public void signalScanGetsItsSourceThenStopsAtTheHiddenAnimation() {
        Bundle extras = new Bundle();
        extras.putString(StringDecoder.decode(""), "home");
        Intent intent = new Intent(app, SignalOptActivity.class).putExtras(extras);
        ActivityController<SignalOptActivity> controller = Robolectric.buildActivity(SignalOptActivity.class, intent);
        // Setup fails, but controller.get() still returns the instance. The instance shows that
        // the source extra was read and the loading adapter attached before the failure;
        // isGuideMode stays false because only the source extra was given.
        assertThrows(IllegalStateException.class, controller::setup);
        SignalOptActivity scan = controller.get();
        assertEquals("home", scan.extraSource);
        assertFalse(scan.isGuideMode);
        assertTrue(scan.getBinding().layoutLoading.recyclerView.getAdapter() instanceof FunctionLoadingAdapter);
    }

    @Test
    public void scanPagesLoadOneExitAdHoweverOftenItIsAskedFor() {
        // Intents without extras are enough here, since only the exit ad is under test.
        Intent signal = new Intent(app, SignalOptActivity.class);
        ActivityController<SignalOptActivity> signalScan = Robolectric.buildActivity(SignalOptActivity.class, signal);
        assertThrows(IllegalStateException.class, signalScan::setup);
        // the scan stops at its hidden colours (FunctionViewModel:148, SignalOptActivity:193): it is marked finished here
        signalScan.get().setScanFinished(true);
        ActivityController<WiFiDefendActivity> defend =
                Robolectric.buildActivity(WiFiDefendActivity.class, new Intent(app, WiFiDefendActivity.class));
        assertThrows(IllegalStateException.class, defend::setup);
        for (int press = 0; press < 2; press++) { // pressed again while the ad shows
            // Each round presses back on both screens and idles, so the exit ad loads. The second
            // round shows that a repeated press adds no second ad.
            signalScan.get().onBackPressed();
            defend.get().getViewBinding().ivBack.performClick();
            shadowOf(getMainLooper()).idle();
        }
        // the screen's content and one ad over it
        assertEquals(2, ((ViewGroup) signalScan.get().findViewById(android.R.id.content)).getChildCount());
        assertEquals(2, ((ViewGroup) defend.get().findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void defendScansGetTheirSourceThenStopAtTheHiddenAnimation() {
        // WiFiDefendActivity and its two subclasses share the same setup path, so one loop checks
        // all three.
        for (Class<? extends WiFiDefendActivity> type : Arrays.asList(
                WiFiDefendActivity.class, TrafficSafeActivity.class, WiFiBodyguardActivity.class)) {
            Bundle extras = new Bundle();
            extras.putString(StringDecoder.decode(""), "home");
            ActivityController<? extends WiFiDefendActivity> controller =
                    Robolectric.buildActivity(type, new Intent(app, type).putExtras(extras));
            assertThrows(IllegalStateException.class, controller::setup);
            WiFiDefendActivity scan = controller.get();
            // the subclasses are filled by WiFiDefendActivity's injector
            assertEquals(type.getName(), "home", scan.fromPage);
            assertTrue(scan.getViewBinding().layoutLoading.recyclerView.getAdapter() instanceof FunctionLoadingAdapter);
        }
    }
}
