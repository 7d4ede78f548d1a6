/*
 * Exercises the cache under Robolectric with external storage reported as mounted. A page archive
 * served by MaterialServer is fetched through CacheManager.updateEntries and handed to unzipping,
 * clearCache trims the base cache directory, and ZipCacheUtil.unzipToCache reports its result
 * codes. Every test works in the directory that AppCacheFileManager.getBaseCacheDir returns, so
 * files one test leaves can be seen by another. Background work is awaited by polling instead of
 * by a callback, so a condition that is never met still lets the test run on to its assertions
 * after about twenty seconds.
 */
package com.ixtavio.mobad.service.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import com.ixtavio.cmn.file.CacheFileTool;
import com.ixtavio.mobad.DirLock;
import com.ixtavio.mobad.stub.MaterialServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private File base;

    @Before
    public void setUp() {
        // Storage is marked as mounted before getBaseCacheDir is called, so each test computes the
        // base path under that state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        base = new File(AppCacheFileManager.getBaseCacheDir(context));
    }

    /**
     * Builds an in-memory zip with one entry of the given name holding a small HTML document.
     * Closing the stream at the end of the try block writes the zip's central directory, so
     * toByteArray must run after the block.
     */
    private static byte[] zip(String entry) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write("<html/>".getBytes());
        }
        return bytes.toByteArray();
    }

    /**
     * Polls every 50 ms at most 400 times (about 20 s) and returns quietly on timeout. Callers
     * then assert the same condition, so a timeout shows up as an assertion failure there.
     */
    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void pageArchiveIsFetchedAndHandedToUnzip() throws Exception {
        MaterialServer server = new MaterialServer();
        // put returns the URL the archive is served at, and CacheFileTool derives the cache file
        // name from that URL; getPage(0) below returns a path built from the same name.
        String url = server.put("/page.zip", zip("index.html"));
        File archive = new File(base, CacheFileTool.getFileName(url));
        CacheManager cache = CacheManager.getInstance();
        cache.init(context);
        Map<Integer, String> pages = new HashMap<>();
        pages.put(0, url);
        // Page 1 gets an empty URL. It causes no request, since the server sees exactly one, and
        // its status ends as 2, not 3.
        pages.put(1, "");
        cache.updateEntries(pages);
        waitFor(() -> { // done when the archive is gone and the preload has let go of the cache dir's lock
            // tryLock returns null while another holder keeps the directory lock. Releasing it at
            // once leaves the lock free for the next poll and for the check below.
            DirLock lock = DirLock.tryLock(base.getPath());
            if (lock != null) {
                lock.unlock();
            }
            return server.requests.size() == 1 && !archive.exists() && lock != null;
        });
        server.stop();
        assertEquals("/page.zip null", server.requests.get(0));
        // The hidden sub-directory names are empty: the unzip dir is the archive's own path, so unzipToCache finds
        // it "already there" and the archive is then deleted: nothing stays cached.
        assertFalse(archive.exists());
        DirLock lock = DirLock.tryLock(base.getPath());
        assertTrue(lock != null);
        lock.unlock();
        // These are the status codes the test pins: 3 for the fetched page 0, 2 for page 1 with
        // its empty URL, and 1 for page 7, which was never given an entry.
        assertEquals(3, cache.getPageStatus(0));
        assertEquals(2, cache.getPageStatus(1));
        assertEquals(1, cache.getPageStatus(7));
        // getPage still returns the archive's path even though that file no longer exists.
        assertEquals(archive.getAbsolutePath(), cache.getPage(0));
    }

    @Test
    public void clearCacheKeepsTheLockAndDeletesStrayFilesEmptyDirsAndTheOlderHalf() throws Exception {
        File stray = new File(base, "stray.zip");
        File empty = new File(base, "empty/sub");
        assertTrue(empty.mkdirs());
        Files.write(stray.toPath(), new byte[1]);
        // Creates 21 page directories, from page0 modified at 1,000,000 ms up to page20 at
        // 21,000,000 ms, so age order matches index order.
        for (int i = 0; i < 21; i++) {
            File page = new File(base, "page" + i);
            page.mkdirs();
            Files.write(new File(page, "index.html").toPath(), new byte[1]);
            // This is set after the file write, because adding index.html updates the directory's
            // modification time.
            page.setLastModified(1000000L * (i + 1));
        }
        CacheManager.getInstance().clearCache(context); // 22 entries with the lock file: the oldest 11 go
        assertTrue(DirLock.lockFileName(base.getPath()).exists());
        // stray.zip is written now, so it is newer than every page; its removal is therefore not
        // part of the age-based trimming.
        assertFalse(stray.exists());
        assertFalse(new File(base, "empty").exists());
        // Eleven entries are removed oldest first, so page0 to page10 are gone and page11 to
        // page20 remain, which means each page exists exactly when i >= 11.
        for (int i = 0; i < 21; i++) {
            assertEquals("page" + i, i >= 11, new File(base, "page" + i).exists());
        }
    }

    @Test
    public void unzipReportsAMissingArchiveOrStorageAndStopsAtTheHiddenCharset() throws Exception {
        // An archive path that does not exist yields 1.
        assertEquals(1, ZipCacheUtil.unzipToCache(context, new File(base, "none.zip").getPath()));
        // The archive sits in the context's cache directory, outside base. Unzipping it returns 3,
        // and, as waited for below, no pages.zip is left in base.
        File archive = new File(context.getCacheDir(), "pages.zip");
        Files.write(archive.toPath(), zip("index.html"));
        assertEquals(3, ZipCacheUtil.unzipToCache(context, archive.getPath()));
        waitFor(() -> !new File(base, "pages.zip").exists());
        assertFalse(new File(base, "pages.zip").exists());
        Context noStorage = new ContextWrapper(context) {
            public File getExternalCacheDir() { return null; }
            public File getCacheDir() { return null; }
        };
        // With both cache directories null there is nowhere to unzip to, and the result is 2 even
        // though the archive exists.
        assertEquals(2, ZipCacheUtil.unzipToCache(noStorage, archive.getPath()));
    }
}
