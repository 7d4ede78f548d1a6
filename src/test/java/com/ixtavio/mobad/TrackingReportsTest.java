/*
 * Checks that exposure, click and video-play events reach an HTTP report endpoint. A local
 * AdReportServer records the hits; its URL is handed to ReportManager before each test, and the
 * server is stopped after it. Each test triggers events and then takes the recorded hits one at a
 * time, checking paths and query values. The shared listener appends the tracker's callbacks to
 * heard, so tests can also check which callbacks fired and in what order.
 */
package com.ixtavio.mobad;

import static org.junit.Assert.*;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ixtavio.mobad.core.ReportManager;
import com.ixtavio.mobad.exposure.ExposureTracker;
import com.ixtavio.mobad.model.data.MaterialData;
import com.ixtavio.mobad.model.data.MaterialFileData;
import com.ixtavio.mobad.preload.ExposureReporter;
import com.ixtavio.stubs.AdReportServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackingReportsTest {
    private AdReportServer server;
    private final List<String> heard = new ArrayList<>();
    private final ExposureTracker.ExposureListener listener = new ExposureTracker.ExposureListener() {
        public void onProgressStart() { heard.add("progressStart"); }
        public void onExposed() { heard.add("exposed"); }
        public void onClickTime(long t) { heard.add("click" + t); }
        public void onFailed(String message) { heard.add("failed"); }
    };

    @Before
    public void startServer() throws Exception {
        server = new AdReportServer();
        // Set before every test so reports go to this test's fresh server, not an earlier one.
        ReportManager.setServerUrl(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Fails the test when no hit arrives within five seconds, instead of returning null.
     */
    private String next() throws InterruptedException {
        AdReportServer.Hit hit = server.take(5000);
        assertNotNull("no hit reached the report server", hit);
        return hit.path;
    }

    @Test
    public void exposureAndClickReachTheReportServer() throws Exception {
        ExposureReporter reporter = new ExposureReporter("com.example", 3, 7L);
        reporter.reportExposure("trace1", 120L, "dsp", 9, 11L, "ecs", null);
        AdReportServer.Hit hit = server.take(5000);
        assertEquals("/exposure", hit.path);
        assertEquals("trace1", hit.query.get("traceId"));
        assertEquals("9", hit.query.get("posId"));
        assertEquals("120", hit.query.get("price"));
        reporter.reportClick("trace1", 120L, "dsp", 9, 11L, "ecs", null);
        assertEquals("/click", next());
    }

    @Test
    public void videoPlayIsTrackedFromStartThroughQuartilesToCompletion() throws Exception {
        MaterialData m = new MaterialData();
        m.setMaterialId("m1");
        m.setDuration(10000);
        MaterialFileData file = new MaterialFileData();
        file.setUrl("http://cdn.test/v.mp4");
        m.setFileList(Collections.singletonList(file));
        ExposureTracker tracker = new ExposureTracker(new AdContext(RuntimeEnvironment.getApplication()), "p1", listener);
        tracker.bind(null, m, 0, 2);

        // The material says 10000 ms but the player reports 20000, so the first progress sends
        // both duration_mismatch and play_start. They are compared as a set because their order is
        // not fixed.
        tracker.onProgress(1000, 20000);
        assertEquals(Set.of("/duration_mismatch", "/play_start"), Set.of(next(), next()));
        // 6000, 11000 and 16000 of 20000 pass a quarter, a half and three quarters, and each sends
        // one play_progress.
        tracker.onProgress(6000, 20000);
        assertEquals("/play_progress", next());
        tracker.onProgress(11000, 20000);
        assertEquals("/play_progress", next());
        tracker.onProgress(16000, 20000);
        assertEquals("/play_progress", next());
        tracker.startExposure(20000);
        assertEquals("/play_complete", next());
        // A progress step back to 19000 after completion sends nothing. The idle flushes any
        // posted work, then take(300) must come back empty.
        tracker.onProgress(19000, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.take(300));
        // Over the whole play only these two listener callbacks fire.
        assertEquals(List.of("progressStart", "exposed"), heard);
    }

    @Test
    public void errorIsReportedAndStopSilencesTheTracker() throws Exception {
        ExposureTracker tracker = new ExposureTracker(new AdContext(RuntimeEnvironment.getApplication()), "p1", listener);
        tracker.bind(null, new MaterialData(), 5000, 1);
        // The error code travels as the code query value, and the listener hears onFailed.
        tracker.onError(1, "decoder");
        AdReportServer.Hit hit = server.take(5000);
        assertEquals("/play_error", hit.path);
        assertEquals("1", hit.query.get("code"));
        tracker.onClick(null, new int[4], 42L);
        // The click just before stop still reaches the listener; after stop, a further progress
        // sends no report.
        tracker.stop();
        tracker.onProgress(100, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.take(300));
        assertEquals(List.of("failed", "click42"), heard);
    }
}
