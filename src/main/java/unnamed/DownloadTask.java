/*
 * Acts as the hub between the worker threads and the UI callback. start must run first to load or
 * create the ranges. Threads then report through notifyProgress, onThreadDone and onError, which
 * are synchronized on the task so the counters and the done set change together. The first error
 * is kept, and no install happens after it.
 */
package unnamed;

import com.xmiles.download.database.DownloadEntity;
import com.xmiles.install.InstallApkActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Response;

/**
 * The update download: splits the file into one range per thread (or resumes the saved ranges), runs a
 * {@link DownloadThread} per unfinished range, adds up their progress for the {@link DownloadCallback} and hands
 * the file to install when every thread is done.
 */
public class DownloadTask {
    private final String url;
    private final File directory;
    private final String fileName;
    private final int threadCount;
    private final DownloadCallback callback;
    private final List<DownloadThread> threads = new ArrayList<>();
    /**
     * Thread numbers that have finished; a set, so a repeated report counts once.
     */
    private final Set<Integer> doneThreads = new HashSet<>();
    private List<DownloadEntity> entities = new ArrayList<>();
    /**
     * 1 when the server gave no usable ranges; in that case the probe's body is kept open in
     * cachedStream instead of being closed.
     */
    private int mode;
    private InputStream cachedStream;
    private long totalLength;
    private long downloaded;
    /**
     * Starts at -1 so that the first progress report, even 0%, reaches the callback.
     */
    private int lastPercent = -1;
    private ErrorCode error;

    public DownloadTask(String url, File directory, String fileName, int threadCount, DownloadCallback callback) {
        this.url = url;
        this.directory = directory;
        this.fileName = fileName;
        this.threadCount = threadCount;
        this.callback = callback;
    }

    /** Resumes the saved ranges of the url, or probes it and saves new ones; then starts the threads. */
    public void start() throws IOException {
        DownloadDatabase.Dao dao = DownloadDatabase.getDao();
        entities = dao.queryByUrl(url);
        // Saved rows mean a resume; only when there are none is the url probed and split.
        if (entities.isEmpty()) {
            Response response = HttpClientHolder.getClient().getResponse(url);
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                onError(ErrorCode.ERROR);
                return;
            }
            long length = response.body().contentLength();
            // The file is split only when the server advertises byte ranges and reports a known
            // length; otherwise a single range covers it.
            boolean ranges = "bytes".equals(response.header("Accept-Ranges")) && length > 0;
            int count = ranges ? threadCount : 1;
            if (ranges) {
                // With ranges, each part is fetched separately, so the probe's body is closed;
                // without them, it stays open for reading.
                response.close();
            } else {
                mode = 1;
                cachedStream = response.body().byteStream();
            }
            // Example: a length of 1000 with 3 threads gives size 333 and starts 0, 333 and 666;
            // the last range takes the rest, 1000 − 666 = 334.
            long size = length / count;
            for (int i = 0; i < count; i++) {
                DownloadEntity entity = new DownloadEntity();
                entity.setUrl(url);
                entity.setThreadId(i);
                entity.setStart(size * i);
                entity.setContentLength(i == count - 1 ? length - size * i : size);
                dao.insert(entity);
                entities.add(entity);
            }
        }
        // The totals include saved progress, so a resumed download's percentage starts where it
        // stopped.
        for (DownloadEntity entity : entities) {
            totalLength += entity.getContentLength();
            downloaded += entity.getProgress();
        }
        directory.mkdirs();
        callback.setDownloadState(InstallApkActivity.DownloadState.DOWNLOADING);
        for (int i = 0; i < entities.size(); i++) {
            DownloadEntity entity = entities.get(i);
            // A range that is already complete counts as done at once; if every range is,
            // onThreadDone installs before any thread starts.
            if (entity.getProgress() == entity.getContentLength()) {
                onThreadDone(i);
            } else {
                threads.add(new DownloadThread("update-download-" + i, this, i));
            }
        }
        for (DownloadThread thread : threads) {
            thread.start();
        }
    }

    /** Waits up to {@code millis} for every thread. */
    public void await(long millis) {
        // Each join waits up to millis, so the total wait can reach the thread count times millis.
        for (DownloadThread thread : threads) {
            thread.join(millis);
        }
    }

    public List<DownloadEntity> getEntities() {
        return entities;
    }

    public String getUrl() {
        return url;
    }

    public int getMode() {
        return mode;
    }

    public InputStream getCachedStream() {
        return cachedStream;
    }

    public File getDirectory() {
        return directory;
    }

    public String getFileName() {
        return fileName;
    }

    public synchronized void notifyProgress(int length) {
        downloaded += length;
        // Gives the whole percent of bytes done so far: 512 of 2048 gives 25. The callback hears
        // only changes, not every chunk.
        int percent = totalLength > 0 ? (int) (downloaded * 100 / totalLength) : 0;
        if (percent != lastPercent) {
            lastPercent = percent;
            callback.onProgress(percent);
        }
    }

    public synchronized void onError(ErrorCode code) {
        // Only the first error is kept and reported; later errors return here.
        if (error != null) {
            return;
        }
        error = code;
        callback.setDownloadState(InstallApkActivity.DownloadState.FAILED);
        for (DownloadThread thread : threads) {
            thread.cancel();
        }
    }

    public synchronized void onThreadDone(int threadId) {
        doneThreads.add(threadId);
        // Installs only when every range is done (the set size equals the row count) and no error
        // was seen.
        if (doneThreads.size() == entities.size() && error == null) {
            callback.setDownloadState(InstallApkActivity.DownloadState.COMPLETED);
            callback.install(new File(directory, fileName).getPath());
        }
    }
}
