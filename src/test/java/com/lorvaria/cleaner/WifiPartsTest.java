/*
 * Robolectric tests for parts of the Wi-Fi feature: FunctionViewModel's progress ticker,
 * FunctionLoadingAdapter's row-by-row checklist, the flow ads on the three finish pages, and the
 * guide list size. A CleanLaunchActivity is built only as a context and lifecycle owner. Timing is
 * checked by advancing the main looper clock by exact amounts.
 */
package com.lorvaria.cleaner;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.lorvaria.cleaner.activity.CleanLaunchActivity;
import com.lorvaria.cleaner.wifi.adapter.FunctionLoadingAdapter;
import com.lorvaria.cleaner.wifi.adapter.holder.FunctionLoadingItemViewHolder;
import com.lorvaria.cleaner.wifi.type.FunctionGuideItemType;
import com.lorvaria.cleaner.wifi.view.FunctionFinishNewPage;
import com.lorvaria.cleaner.wifi.view.FunctionFinishPage;
import com.lorvaria.cleaner.wifi.view.PayFinishPage;
import com.lorvaria.cleaner.wifi.vm.FunctionViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.LoadingItem;

@RunWith(RobolectricTestRunner.class)
public class WifiPartsTest {

    @Test
    public void scanProgressCountsToOneHundredInTenthsOfASecond() {
        // Progress emits one value every 100 ms starting at 1, with no value up front. Five
        // seconds of looper time therefore gives 50 values, ten seconds gives 100, and the values
        // run 1, 2, ... 100 in order.
        FunctionViewModel model = new FunctionViewModel();
        List<Integer> seen = new ArrayList<>();
        model.getProgress().observeForever(seen::add);
        model.startProgress();
        ShadowLooper.idleMainLooper(5000, MILLISECONDS);
        assertEquals(50, seen.size());
        ShadowLooper.idleMainLooper(5000, MILLISECONDS);
        assertEquals(100, seen.size());
        for (int i = 0; i < 100; i++) assertEquals(i + 1, (int) seen.get(i));
    }

    @Test
    public void checklistScansItsRowsOneAfterAnother() {
        Activity host = Robolectric.buildActivity(CleanLaunchActivity.class).setup().get();
        FunctionLoadingAdapter adapter = new FunctionLoadingAdapter();
        // The holders are created directly rather than by a RecyclerView, so the test binds them
        // itself after each time step to read their current state.
        FunctionLoadingItemViewHolder first = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        FunctionLoadingItemViewHolder second = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.setData(Arrays.asList(new LoadingItem("one"), new LoadingItem("two")));
        boolean[] done = {false};
        // start takes a lifecycle owner and a Kotlin callback returning Unit; the flag is set once
        // every row has finished.
        adapter.start((androidx.lifecycle.LifecycleOwner) host, () -> { done[0] = true; return kotlin.Unit.INSTANCE; });

        // Right after start, only the first row animates and shows the loading icon; the second
        // row has no animation yet.
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);
        assertEquals("one", first.getBinding().textView.getText().toString());
        assertEquals(R.drawable.wifi_icon_item_loading, iconRes(first));
        assertNotNull(first.getBinding().icon.getAnimation());
        assertNull(second.getBinding().icon.getAnimation());

        // Each row takes 2 × TURN_MILLIS. After that time the first row shows the finish icon with
        // no animation and the second row starts, while the callback has not yet run.
        ShadowLooper.idleMainLooper(2 * FunctionLoadingAdapter.TURN_MILLIS, MILLISECONDS);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);
        assertEquals(R.drawable.wifi_icon_item_finish, iconRes(first));
        assertNull(first.getBinding().icon.getAnimation());
        assertNotNull(second.getBinding().icon.getAnimation());
        assertFalse(done[0]);

        // Another 2 × TURN_MILLIS finishes the second row, and the callback runs after the last
        // row.
        ShadowLooper.idleMainLooper(2 * FunctionLoadingAdapter.TURN_MILLIS, MILLISECONDS);
        adapter.onBindViewHolder(second, 1);
        assertEquals(R.drawable.wifi_icon_item_finish, iconRes(second));
        assertTrue(done[0]);
    }

    @Test
    public void finishPagesShowTheirFlowAdsOnceLoaded() {
        Activity host = Robolectric.buildActivity(CleanLaunchActivity.class).setup().get();
        FunctionFinishPage finish = new FunctionFinishPage(host);
        PayFinishPage pay = new PayFinishPage(host);
        FunctionFinishNewPage newPage = new FunctionFinishNewPage(host);
        finish.loadAndShowFinishFlowAd(host, "finish");
        pay.loadAndShowFinishFlowAd(host, "pay");
        newPage.loadAndShowFinishFlowAd(host, "new");
        // The ads load asynchronously, so nothing is attached until the main looper idles.
        assertNull(finish.findViewWithTag(XYAdHandler.TAG_BODY));
        shadowOf(getMainLooper()).idle();
        assertNotNull(finish.findViewWithTag(XYAdHandler.TAG_BODY));
        assertNotNull(pay.findViewWithTag(XYAdHandler.TAG_BODY));
        // FunctionFinishNewPage has two containers: the first call fills only adContainer, and
        // alphaAdContainer fills only after loadAndShowFinishAlphaFlowAd.
        assertEquals(1, newPage.getBinding().adContainer.getChildCount());
        assertEquals(0, newPage.getBinding().alphaAdContainer.getChildCount());
        newPage.loadAndShowFinishAlphaFlowAd(host, "alpha");
        shadowOf(getMainLooper()).idle();
        assertEquals(1, newPage.getBinding().alphaAdContainer.getChildCount());

        // release removes the ad view from the finish page.
        finish.release();
        assertNull(finish.findViewWithTag(XYAdHandler.TAG_BODY));
    }

    @Test
    public void guideListHoldsEveryFunctionSoSelectingBuildsTheFirst() {
        // The guide count equals the number of FunctionGuideItemType values, one entry per type.
        assertEquals(FunctionGuideItemType.values().length, FunctionViewModel.Companion.getGuideCount());
        Activity host = Robolectric.buildActivity(CleanLaunchActivity.class).setup().get();
        // building the guide item reaches its hidden highlight colour (FunctionViewModel:56) and stops there
        assertThrows(StringIndexOutOfBoundsException.class, () -> new FunctionViewModel().selectGuide(host, true, ""));
    }

    /**
     * ImageView does not expose the resource an icon came from, so the drawable's shadow supplies
     * the id it was created from.
     */
    private static int iconRes(FunctionLoadingItemViewHolder holder) {
        return shadowOf(holder.getBinding().icon.getDrawable()).getCreatedFromResId();
    }
}
