/*
 * Robolectric unit tests for the ad SDK's core pieces, each test driving one component directly
 * with plain values. The Bid fake stands in for both single and list bidding ads and keeps the
 * last win or loss notice it received. The auction tests read these notices back to see how
 * AdSelector and ListAdSelector ranked the channels. Other tests cover AdConfig's limits, the
 * silent listener and logger sinks, the gesture gate, location precision, per-key timeouts and
 * PreloadTask's in-time and timeout endings.
 */
package com.ixtavio.mobad;

import static org.junit.Assert.*;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ixtavio.mobad.ad.BidAd;
import com.ixtavio.mobad.ad.ListBidAd;
import com.ixtavio.mobad.ad.config.AdConfig;
import com.ixtavio.mobad.ad.log.Logger;
import com.ixtavio.mobad.ad.report.ExtendedReportListener;
import com.ixtavio.mobad.ad.report.ItemListener;
import com.ixtavio.mobad.ad.report.ReportItem;
import com.ixtavio.mobad.ad.report.ReportListener;
import com.ixtavio.mobad.ad.report.StatusInfo;
import com.ixtavio.mobad.core.model.channel.ChannelConfig;
import com.ixtavio.mobad.gesture.GatedGestureHandler;
import com.ixtavio.mobad.location.LocationProvider;
import com.ixtavio.mobad.preload.AdResult;
import com.ixtavio.mobad.preload.AdSelector;
import com.ixtavio.mobad.preload.ListAdSelector;
import com.ixtavio.mobad.preload.ListBidListener;
import com.ixtavio.mobad.preload.ListCallback;
import com.ixtavio.mobad.preload.PreloadTask;
import com.ixtavio.mobad.service.cache.TimeoutCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdSdkCoreTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** A bidding ad that records the notices it gets. */
    static class Bid implements BidAd, ListBidAd {
        /**
         * ecpm is the price the auction compares; loadState is only returned from getLoadState,
         * for the selectors to read.
         */
        final int ecpm, loadState;
        String notice;

        Bid(int ecpm, int loadState) { this.ecpm = ecpm; this.loadState = loadState; }
        public int getEcpm() { return ecpm; }
        public boolean isValid() { return true; }
        public int getLoadState() { return loadState; }
        /**
         * Only the latest notice is kept, so a bid notified twice shows just the second notice.
         */
        public void notifyWin(int price) { notice = "win"; }
        /**
         * The winner and price are dropped; only the reason code is kept, appended to "loss", as
         * in loss3.
         */
        public void notifyLoss(int reason, String winner, int price) { notice = "loss" + reason; }
    }

    @Test
    public void configKeepsValuesInRangeAndNeedsContext() {
        // A timeout of 9000 comes back as 5000, so the builder caps it there; 3000, which is below
        // the cap, is kept. An empty app key is stored as null.
        AdConfig c = new AdConfig.Builder(ctx).setTimeout(9000).setAppId("app").setAppKey("").setEnabled(false).setAutoRetry(false).build();
        assertEquals(5000, c.timeout);
        assertFalse(c.autoRetry);
        assertEquals("app", c.appId);
        assertNull(c.appKey);
        assertFalse(c.enabled);
        assertEquals(3000, new AdConfig.Builder(ctx).setTimeout(3000).build().timeout);
        try {
            // Building with a null context throws NullPointerException.
            new AdConfig.Builder(null).build();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void silentSinksOnlyLog() {
        // Clears earlier log lines so the indices below count only this test's output.
        ShadowLog.clear();
        ReportListener.silent.reportStatus(new StatusInfo(1, "m"));
        ExtendedReportListener.silent2.reportDebug("d");
        ItemListener.silent.reportItem(new ReportItem("k", "v"));
        Logger.EMPTY.logCodeMessage(2, "x");
        // Each of the four calls above writes exactly one log line.
        assertEquals(4, ShadowLog.getLogs().size());
        Logger.EMPTY.logText("hello");
        Logger.EMPTY.logObjects("a", 1);
        // logText logs its text unchanged, and logObjects logs its arguments as a list, here [a,
        // 1], at the next two indices.
        assertEquals("hello", ShadowLog.getLogs().get(4).msg);
        assertEquals("[a, 1]", ShadowLog.getLogs().get(5).msg);
    }

    @Test
    public void auctionPicksHighestEcpmAndNotifiesLosersByLoadState() {
        // The default channel takes part in the auction through its entry in the bid map, even
        // though only channels 2 and 3 are configured here.
        AdSelector selector = new AdSelector(Arrays.asList(new ChannelConfig(2, 50), new ChannelConfig(3, 0)));
        Map<Integer, Bid> bids = new HashMap<>();
        Bid low = new Bid(100, 0), fallback = new Bid(0, 2), high = new Bid(200, 1);
        bids.put(ChannelConfig.DEFAULT_CHANNEL_ID, low);
        bids.put(2, fallback);
        bids.put(3, high);
        // Channel 3's 200 beats 100 and 0, so it wins. The losers get different reason codes: 3
        // for the priced bid with load state 0, and 1 for the zero-priced bid with load state 2.
        assertEquals(3, selector.select(bids).channelId);
        assertEquals("win", high.notice);
        assertEquals("loss3", low.notice);
        assertEquals("loss1", fallback.notice);
    }

    @Test
    public void auctionTieGoesToDefaultChannel() {
        // Both bids are 100 with the same load state; the tie goes to the default channel, and the
        // other channel gets reason 2.
        AdSelector selector = new AdSelector(Arrays.asList(new ChannelConfig(ChannelConfig.DEFAULT_CHANNEL_ID, 0), new ChannelConfig(2, 0)));
        Map<Integer, Bid> bids = new HashMap<>();
        Bid other = new Bid(100, 1), own = new Bid(100, 1);
        bids.put(2, other);
        bids.put(ChannelConfig.DEFAULT_CHANNEL_ID, own);
        assertEquals(ChannelConfig.DEFAULT_CHANNEL_ID, selector.select(bids).channelId);
        assertEquals("win", own.notice);
        assertEquals("loss2", other.notice);
    }

    @Test
    public void unpricedChannelLosesWhileTheOthersStillBid() {
        // A zero-ecpm bid loses with reason 1 without stopping the auction. The same outcome is
        // checked for AdSelector and for ListAdSelector, where each channel offers a one-item
        // list.
        List<ChannelConfig> channels = Arrays.asList(new ChannelConfig(2, 0), new ChannelConfig(3, 0));
        Map<Integer, Bid> bids = new HashMap<>();
        Bid unpriced = new Bid(0, 2), priced = new Bid(100, 1);
        bids.put(2, unpriced);
        bids.put(3, priced);
        assertEquals(3, new AdSelector(channels).select(bids).channelId);
        assertEquals("win", priced.notice);
        assertEquals("loss1", unpriced.notice);

        HashMap<Integer, List<Bid>> lists = new HashMap<>();
        Bid listUnpriced = new Bid(0, 2), listPriced = new Bid(100, 2);
        lists.put(2, Collections.singletonList(listUnpriced));
        lists.put(3, Collections.singletonList(listPriced));
        assertEquals(3, new ListAdSelector(channels).select(lists).channelId);
        assertEquals("win", listPriced.notice);
        assertEquals("loss1", listUnpriced.notice);
    }

    @Test
    public void listResultsGoToTheAuctionAndTheWinnerHearsItWon() {
        final List<Object> events = new ArrayList<>();
        // The listener keeps the posIds of loaded channels and the AdResults of failures, in call
        // order. Its results map, filled by the successful callbacks, is what the selector ranks
        // at the end.
        ListBidListener<Bid> listener = new ListBidListener<Bid>() {
            public void onChannelFailed(AdResult result) { events.add(result); }
            public void onChannelLoaded(int posId) { events.add(posId); }
        };
        Bid a = new Bid(300, 2), b = new Bid(100, 2);
        new ListCallback<Bid>(4, listener).onSuccess(Collections.singletonList(a));
        new ListCallback<Bid>(5, listener).onSuccess(Collections.singletonList(b));
        new ListCallback<Bid>(6, listener).onFailure(102000, "no fill");
        // A failure carries its posId and message, with checkedPrice 0.
        AdResult failed = (AdResult) events.get(2);
        assertEquals(Arrays.asList(4, 5), events.subList(0, 2));
        assertEquals(6, failed.posId);
        assertEquals(0, failed.checkedPrice);
        assertEquals("no fill", failed.message);

        // Channel 4's 300 beats channel 5's 100, so 4 wins and 5 hears loss reason 1.
        ListAdSelector selector = new ListAdSelector(Arrays.asList(new ChannelConfig(4, 0), new ChannelConfig(5, 0)));
        assertEquals(4, selector.select(listener.results).channelId);
        assertEquals("win", a.notice);
        assertEquals("loss1", b.notice);
    }

    @Test
    public void gestureGatePassesEventsOnlyWhileEnabled() {
        final List<Integer> seen = new ArrayList<>();
        // The gate starts enabled, so the first click gets through. While it is disabled, both the
        // swipe and the progress event are dropped; once re-enabled, progress passes again,
        // leaving CLICK then PROGRESS.
        GatedGestureHandler h = new GatedGestureHandler(1) {
            protected void onTimeEvent(int event, long current, long total) { seen.add(event); }
            protected void onViewEvent(int event, View view, int[] position) { seen.add(event); }
        };
        h.onClick(null, new int[4]);
        h.setEnabled(false);
        h.onSwipe(null, new int[4]);
        h.onProgress(1, 2);
        h.setEnabled(true);
        h.onProgress(1, 2);
        assertEquals(Arrays.asList(GatedGestureHandler.CLICK, GatedGestureHandler.PROGRESS), seen);
    }

    @Test
    public void locationGivesTheFixRoundedToFourDecimals() {
        LocationProvider provider = LocationProvider.getInstance();
        // Before attach or any fix, the coordinates read as 0, 0.
        assertArrayEquals(new double[] {0, 0}, provider.getCoordinates(), 0);
        provider.attach(ctx);
        Location fix = new Location("");
        fix.setLatitude(31.2345678);
        fix.setLongitude(121.4737019);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationProvider.handleLocation(provider, fix);
        // Digits past the fourth decimal are cut, not rounded: 31.2345678 gives 31.2345 and
        // 121.4737019 gives 121.4737.
        assertArrayEquals(new double[] {31.2345, 121.4737}, provider.getCoordinates(), 1e-9);
        // getInstance returns one shared provider, so it is detached again before other tests use
        // it.
        provider.detach();
    }

    @Test
    public void timeoutsAreKeptPerKey() {
        TimeoutCache cache = new TimeoutCache();
        cache.setDuration("splash", 3);
        cache.setDuration("feed", 0);
        // Durations are set in seconds and read in milliseconds, so 3 gives 3000. Zero and a null
        // key both read as 60000.
        assertEquals(3000, cache.getDuration("splash"));
        assertEquals(60000, cache.getDuration("feed"));
        assertEquals(60000, cache.getDuration(null));
    }

    @Test
    public void preloadWaitsForItsItemsUpToTheTimeout() throws Exception {
        // The queue lets the callback arrive on any thread; poll waits up to three seconds for it.
        final BlockingQueue<String> out = new ArrayBlockingQueue<>(4);
        PreloadTask.Callback cb = new PreloadTask.Callback() {
            public void onPreloaded(String name, List<?> items, boolean inTime) { out.add(name + inTime); }
            public void onInterrupted(String name) { out.add(name + "interrupted"); }
        };
        PreloadTask done = new PreloadTask("t1", cb);
        // Both items load before the 5000 ms timeout, so the callback reports in time as "atrue"
        // and the state ends as STATE_DONE.
        done.start("a", Arrays.asList("x", "y"), 5000);
        done.onItemLoaded();
        done.onItemLoaded();
        assertEquals("atrue", out.poll(3, TimeUnit.SECONDS));
        assertEquals(PreloadTask.STATE_DONE, done.getState());

        PreloadTask late = new PreloadTask("t2", cb);
        // Only one of the two items loads before the 100 ms timeout, so the callback reports
        // "bfalse" and the state ends as STATE_TIMEOUT.
        late.start("b", Arrays.asList("x", "y"), 100);
        late.onItemLoaded();
        assertEquals("bfalse", out.poll(3, TimeUnit.SECONDS));
        assertEquals(PreloadTask.STATE_TIMEOUT, late.getState());
    }
}
