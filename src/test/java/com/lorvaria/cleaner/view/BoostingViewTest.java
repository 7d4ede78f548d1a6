/*
 * Drives BoostingView inside a NewQuickenActivity from start to callback. Four fake packages with
 * a colour icon are installed through the shadow package manager. startBoosting shows their count
 * and the rocket. After 2.5 s of main-looper time, the callback has run once, the count has
 * reached 0 and every icon has flown. The rocket's load failure arrives later than the sequence,
 * so the test polls the looper for it.
 */
package com.lorvaria.cleaner.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.boost.view.SecurityLottieAnimationView;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
public class BoostingViewTest {

    @Test
    public void boostFliesInstalledAppsCountsDownAndCallsBack() throws Exception {
        // setup() takes the activity through create, start and resume, so the view is inflated
        // against a live activity.
        NewQuickenActivity activity = Robolectric.buildActivity(NewQuickenActivity.class).setup().get();
        // Four packages, so the count starts at "4"; the ColorDrawable icon is what the icon view
        // is later checked to hold.
        for (int i = 0; i < 4; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.app" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            shadowOf(activity.getPackageManager()).installPackage(info);
            shadowOf(activity.getPackageManager()).setApplicationIcon(info.packageName, new ColorDrawable(0xFF00C853));
        }
        // An empty Robolectric attribute set, passed to the view's two-argument constructor.
        BoostingView view = new BoostingView(activity, Robolectric.buildAttributeSet().build());
        SecurityLottieAnimationView rocket = view.findViewById(R.id.lottie_view_rocket);
        // The rocket's asset name is a hidden value (BoostingView:115): Lottie fails to load it.
        AtomicReference<Throwable> rocketFailure = new AtomicReference<>();
        rocket.setFailureListener(rocketFailure::set);
        AtomicInteger calls = new AtomicInteger();
        Function0<Unit> callback = () -> {
            calls.incrementAndGet();
            return Unit.INSTANCE;
        };

        view.startBoosting(callback);
        // The count is set synchronously by startBoosting, before any looper time passes.
        assertEquals("4", ((TextView) view.findViewById(R.id.tv_software)).getText().toString());
        assertEquals(View.VISIBLE, rocket.getVisibility());

        assertEquals(0, calls.get());
        // Idling 2500 ms runs the posted steps of the sequence; just before it the callback count
        // is still 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(1, calls.get());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_boost_software).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_boost_desc).getVisibility());
        assertEquals("0", ((TextView) view.findViewById(R.id.tv_software)).getText().toString());
        assertEquals(4, view.getAppDatasIndex()); // each installed app's icon flew
        assertTrue(((ImageView) view.findViewById(R.id.iv_boost_app_icon)).getDrawable() instanceof ColorDrawable);

        // The rocket is not animating, since its composition never loaded.
        assertFalse(rocket.isAnimating());
        // The failure is posted back to the main looper after loading elsewhere, so the loop
        // sleeps 20 ms and drains the looper up to 50 times, about one second, stopping once the
        // listener has stored a throwable.
        for (int i = 0; i < 50 && rocketFailure.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(rocketFailure.get() != null);
    }
}
