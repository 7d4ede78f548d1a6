/*
 * Three separate checks on weather screen parts: the location guide dialog activity, the realtime
 * rain list adapter, and the saved permission time of PermissionViewModel. The dialog test counts
 * AnalyticsTracker events relative to the count before it, because that log is shared across tests
 * and is not cleared.
 */
package com.lanbefen.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.weather.adapter.RealtimeRainListAdapter;
import com.lanbefen.weather.dialogfragment.LocationGuideDialog;
import com.lanbefen.weather.viewmodel.PermissionViewModel;
import com.wedev.tools.bean.WForecast24HourBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AnalyticsTracker;

@RunWith(RobolectricTestRunner.class)
public class OtherWeatherPartsTest {

    @Test
    public void locationGuideOpensLogsAndClosesOnItsButton() {
        int events = AnalyticsTracker.events().size();
        boolean[] closed = {false};
        // A one-element array lets the lambda set a flag. The listener is held on the companion,
        // so it is set back to null at the end to keep later tests from calling it.
        LocationGuideDialog.Companion.setCloseListener(() -> closed[0] = true);
        LocationGuideDialog dialog = Robolectric.buildActivity(LocationGuideDialog.class).setup().get();
        // The dialog asks for dark status bar icons through the light-status-bar flag.
        assertTrue((dialog.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        // Opening logs exactly one event, and closing logs one more.
        assertEquals(events + 1, AnalyticsTracker.events().size());

        dialog.findViewById(R.id.iv_Close).performClick();
        assertTrue(closed[0]);
        assertTrue(dialog.isFinishing());
        assertEquals(events + 2, AnalyticsTracker.events().size());
        LocationGuideDialog.Companion.setCloseListener(null);
    }

    @Test
    public void rainListShowsOneRowPerForecast() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        RealtimeRainListAdapter adapter = new RealtimeRainListAdapter();
        list.setAdapter(adapter);
        adapter.setForecasts(Arrays.asList(new WForecast24HourBean(), new WForecast24HourBean(), new WForecast24HourBean()));
        // RecyclerView creates rows only during layout, so the list is measured and laid out at
        // 720×1280. That size fits all three rows.
        list.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals(3, list.getChildCount());
        // Each row's layout includes the start_up_progressBar view.
        assertTrue(list.getChildAt(0).findViewById(R.id.start_up_progressBar) != null);
    }

    @Test
    public void permissionTimeIsSavedAndSeen() {
        PermissionViewModel model = new PermissionViewModel();
        // A new model reports no saved time, and it does after a single save.
        assertFalse(model.hasPermissionTime());
        model.savePermissionTime(1700000000000L);
        assertTrue(model.hasPermissionTime());
    }
}
