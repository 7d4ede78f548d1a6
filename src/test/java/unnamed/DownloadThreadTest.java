/*
 * Robolectric tests of DownloadTask against a loopback UpdateServer, which serves a 100-byte file
 * and records each Range header it receives. A fresh download with two threads must save one
 * DownloadEntity per range in DownloadDatabase and request each range. A resumed download with
 * saved progress must request only what is left. In both tests the callback records every state
 * passed to setDownloadState.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xmiles.download.database.DownloadEntity;
import com.xmiles.install.InstallApkActivity.DownloadState;
import com.xmiles.update.server.UpdateServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadThreadTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private UpdateServer server;
    /**
     * JUnit creates a new test instance for each test method, so each test starts with an empty
     * Recorder.
     */
    private final Recorder callback = new Recorder();

    @Before
    public void serve() throws Exception {
        File apk = tmp.newFile("served.apk");
        // 100 zero bytes split across two threads gives 50-byte ranges.
        Files.write(apk.toPath(), new byte[100]);
        server = new UpdateServer(apk);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void freshDownloadSplitsIntoTwoSavedRangesAndRequestsEach() throws Exception {
        DownloadTask task = new DownloadTask(server.url(), tmp.getRoot(), "update.apk", 2, callback);
        task.start();
        // The wait is bounded, so a download that hangs fails the test instead of blocking it.
        task.await(20000);

        List<DownloadEntity> saved = DownloadDatabase.getDao().queryByUrl(server.url());
        assertEquals(2, saved.size());
        // The second range starts at 100 / 2 = 50. Ranges are inclusive, which gives bytes 0-49
        // and 50-99.
        assertEquals(50, saved.get(1).getStart());
        // The ranges are compared as sets because the two threads may send their requests in
        // either order.
        assertEquals(new HashSet<>(Arrays.asList("bytes=0-49", "bytes=50-99")), new HashSet<>(server.requestedRanges()));
        // The file mode of DownloadThread's RandomAccessFile is a hidden value: the write stops there, after the retries.
        assertEquals(Arrays.asList(DownloadState.DOWNLOADING, DownloadState.FAILED), callback.states);
    }

    @Test
    public void resumedDownloadAsksOnlyForTheRestOfTheUnfinishedRange() throws Exception {
        DownloadDatabase.Dao dao = DownloadDatabase.getDao();
        // Saved state before the start: thread 0 covers 0-49 with 20 bytes done, and thread 1
        // covers 50-99 with all 50 bytes done. Thread 0 should therefore resume at 0 + 20 = 20.
        for (int i = 0; i < 2; i++) {
            DownloadEntity entity = new DownloadEntity();
            entity.setUrl(server.url());
            entity.setThreadId(i);
            entity.setStart(50 * i);
            entity.setContentLength(50);
            entity.setProgress(i == 0 ? 20 : 50);
            dao.insert(entity);
        }
        DownloadTask task = new DownloadTask(server.url(), tmp.getRoot(), "update.apk", 2, callback);
        task.start();
        task.await(20000);

        // one try and five retries of thread 0 from its saved offset; thread 1 was done
        assertEquals(Collections.nCopies(6, "bytes=20-49"), server.requestedRanges());
        assertEquals(Arrays.asList(DownloadState.DOWNLOADING, DownloadState.FAILED), callback.states);
        // A failed download must not reach install.
        assertNull(callback.installed);
        // Thread 0's saved progress is expected to stay at 20 after the failed tries.
        assertEquals(20, dao.queryByUrl(server.url()).get(0).getProgress());
    }

    static class Recorder implements DownloadCallback {
        /**
         * Download threads call these methods off the test thread. The synchronized list and the
         * volatile field let the test thread safely read what they recorded.
         */
        final List<DownloadState> states = Collections.synchronizedList(new ArrayList<>());
        volatile String installed;

        @Override public void close() {}

        @Override public void showDialog(boolean f, boolean i, boolean t, String c, String c1, String c2) {}

        @Override public void onMessage(String content) {}

        @Override public void install(String apkPath) { installed = apkPath; }

        @Override public void onProgress(int progress) {}

        @Override public void setDownloadState(DownloadState downloadState) { states.add(downloadState); }
    }
}
