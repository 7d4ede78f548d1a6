/*
 * Robolectric tests for three entry screens. ByeSplashActivity shows a delayed ad and then closes
 * the app; CleanTransferActivity forwards its source to CleanLaunchActivity and then closes; the
 * Wi-Fi ARouter route opens WifiLaunchActivity. Navigating from the application context only
 * records the intent on the application's shadow, so tests read it from there and build the
 * activity themselves. Timed behaviour is driven by advancing the main looper clock.
 */
package com.lorvaria.cleaner;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.lorvaria.cleaner.activity.ByeSplashActivity;
import com.lorvaria.cleaner.activity.CleanLaunchActivity;
import com.lorvaria.cleaner.activity.CleanTransferActivity;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.lorvaria.cleaner.wifi.activity.WifiLaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class CleanScreensTest {
    /**
     * The application serves both as the ARouter navigation context and as the context for
     * building intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void byeSplashShowsItsAdThenClosesTheApp() {
        // the extras SignalOptActivity and WiFiDefendActivity hand on (their hidden keys are one key)
        Bundle extras = new Bundle();
        extras.putString(StringDecoder.decode(""), "");
        extras.putString(StringDecoder.decode(""), "");
        // The int 2 is read back as outActType.
        extras.putInt(StringDecoder.decode(""), 2);
        Intent intent = new Intent(app, ByeSplashActivity.class).putExtras(extras);
        // pageFlag is static, so it is set to 3 beforehand to show that starting this screen
        // resets it to 0.
        NewResultPageActivity.pageFlag = 3;
        ByeSplashActivity bye = Robolectric.buildActivity(ByeSplashActivity.class, intent).setup().get();
        assertEquals(2, bye.outActType);
        assertEquals(0, NewResultPageActivity.pageFlag);
        ViewGroup adContainer = bye.findViewById(R.id.ad_container);
        View bar = bye.findViewById(R.id.layout_container);

        // Before the 2 s delay there is no ad view and the bar is hidden.
        assertEquals(0, adContainer.getChildCount());
        assertEquals(View.GONE, bar.getVisibility());
        // the ad is requested 2 s after start
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        // Runs the work the ad load posted after the delayed request, so the ad view is attached
        // before the asserts.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, adContainer.getChildCount());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertFalse(bye.isFinishing());

        // The ad's close view carries the tag TAG_CLOSE; clicking it finishes the activity.
        adContainer.findViewWithTag(XYAdHandler.TAG_CLOSE).performClick();
        assertTrue(bye.isFinishing());
    }

    @Test
    public void cleanTransferOpensTheCleanScreenWithItsSourceThenCloses() {
        // The route carries "notice" as a string extra. Navigating from the application only
        // records the intent, so the test builds the activity from it.
        ARouter.getInstance().build("/clean2/CleanTransferActivity").withString(StringDecoder.decode(""), "notice").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CleanTransferActivity.class.getName(), intent.getComponent().getClassName());
        CleanTransferActivity transfer = Robolectric.buildActivity(CleanTransferActivity.class, intent).setup().get();
        // During setup the screen starts CleanLaunchActivity and hands on its source under
        // EXTRA_SOURCE.
        Intent next = shadowOf(transfer).getNextStartedActivity();
        assertEquals(CleanLaunchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("notice", next.getStringExtra(CleanLaunchActivity.EXTRA_SOURCE));
        // Finishing is delayed: the activity is still open right after setup and is finishing once
        // 200 ms of looper time have passed.
        assertFalse(transfer.isFinishing());
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void wifiRouteOpensItsScreen() {
        ARouter.getInstance().build("/wifi2/WifiLaunchActivity").navigation(app);
        // The route resolves only to an intent for WifiLaunchActivity; its screen is not built
        // here.
        assertEquals(WifiLaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
