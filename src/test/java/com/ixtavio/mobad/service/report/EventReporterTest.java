/*
 * Drives EventReporter through an anonymous subclass for module splash and channel ch1, and checks
 * what reaches the received list of the shared StatisticServer. Each test clears that list first.
 * Uploads happen off the test thread, so the list is read only after polling.
 */
package com.ixtavio.mobad.service.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixtavio.mobad.provider.statistic.StatisticServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static EventReporter reporter(Context context) {
        EventReporter reporter = new EventReporter() {
            @Override
            public String getModuleName() {
                return "splash";
            }

            @Override
            public String getChannelCode() {
                return "ch1";
            }
        };
        // 7 is the value that comes back in the uploaded status event.
        reporter.initialize(context, "app1", 7, 2);
        return reporter;
    }

    /**
     * Waits up to about 5 s (100 × 50 ms) for count uploads, then 200 ms more so that any extra
     * upload also lands before the list is read.
     */
    private static List<String> awaitUploads(int count) throws Exception {
        List<String> received = StatisticServer.shared().received;
        for (int i = 0; i < 100 && received.size() < count; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        return received;
    }

    @Test
    public void statusEventReachesTheStatisticsUpload() throws Exception {
        List<String> received = StatisticServer.shared().received;
        received.clear();
        EventReporter reporter = reporter(context);
        reporter.reportStatus("", 3); // no session: nothing is sent
        reporter.reportStatus("session1", 3);
        // The JSON keys are hidden (all ""): the event collapses to its last field, the model id.
        assertEquals("[/report/splash {\"\":\"7\"}]", awaitUploads(1).toString());
    }

    @Test
    public void dailyReportIsSentOncePerDayAcrossReporters() throws Exception {
        List<String> received = StatisticServer.shared().received;
        received.clear();
        EventReporter first = reporter(context);
        first.reportDailyIfDue();
        first.reportDailyIfDue(); // called again before the first send: still sent once
        // Waiting for 2 uploads gives a second send the chance to appear; only 1 arrives, and its
        // path starts with /default.
        assertEquals(1, awaitUploads(2).size());
        assertTrue(received.get(0).startsWith("/default "));
        EventReporter again = reporter(context); // a new reporter (as in a new process) reads the recorded time
        again.reportDailyIfDue();
        // The second reporter finds the recorded send time, so the count stays at 1.
        assertEquals(1, awaitUploads(2).size());
    }
}
