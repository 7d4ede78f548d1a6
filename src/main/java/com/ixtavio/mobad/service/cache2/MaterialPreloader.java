/*
 * Downloads batches of URLs into a cache directory in the background, then unzips each downloaded
 * file into the cache and deletes the download. preload and preloadUrl store a list in the
 * volatile pendingItems and start loadScheduler, whose task takes that list and runs
 * BatchDownloader on a pool thread while holding a DirLock on the base cache directory. When the
 * batch finishes, preloadItems unpacks each file, and unzip errors go to the ErrorListener set
 * with setListener. isCached and getCachedPath map a URL to its file through AppCacheFileManager,
 * and the static trimCache clears the cache under the same lock.
 */
package com.ixtavio.mobad.service.cache2;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.log.Logger;
import com.ixtavio.mobad.CacheCleanPolicy;
import com.ixtavio.mobad.DirLock;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class MaterialPreloader {

    /**
     * Caps how many uncached URLs selectItems takes from a single preload call.
     */
    private static final int MAX_PRELOAD_IMAGES = 3;
    /**
     * Interval handed to loadScheduler along with Integer.MAX_VALUE.
     */
    private static final int PRELOAD_INTERVAL_MS = 10000;

    /**
     * Holds the application context so the preloader does not keep a shorter-lived context such as
     * an Activity alive.
     */
    private Context context;
    private AppCacheFileManager cacheFiles;
    private ErrorListener listener;

    /**
     * Written by preload and preloadUrl on the caller's thread and read by the scheduler task,
     * which is why it is volatile; each write replaces any list the task has not yet taken.
     */
    private volatile List<com.ixtavio.mobad.download.material.batch.DownloadItem> pendingItems;
    private com.ixtavio.cmn.task.TaskRunner loadScheduler;

    public interface ErrorListener {
        void onError(String url, int errorCode);
    }

    public MaterialPreloader(Context context) {
        this.context = context.getApplicationContext();
        this.cacheFiles = new AppCacheFileManager(this.context);

        // The task reads pendingItems only when it runs, so the list it downloads is whatever was
        // stored last before that run.
        this.loadScheduler = new com.ixtavio.cmn.task.TaskRunner(new com.ixtavio.cmn.task.TaskRunner.Task() {
            @Override
            public void execute(final com.ixtavio.cmn.task.TaskRunner.Callback callback) {
                // Copying the field to a local keeps this run's download and preloadItems working
                // on the same list even if preload is called again meanwhile.
                final List<com.ixtavio.mobad.download.material.batch.DownloadItem> list = pendingItems;
                if (list != null && list.size() > 0) {
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    com.ixtavio.cmn.an.thread.ThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            // tryLock may yield null, and null is then passed to the downloader as
                            // is; the finally block unlocks only a lock that was actually taken.
                            final DirLock pvCache = DirLock.tryLock(
                                    AppCacheFileManager.getBaseCacheDir(MaterialPreloader.this.context));
                            try {
                                com.ixtavio.mobad.fetch.BatchDownloader.getInstance().download(list, new com.ixtavio.mobad.download.material.batch.DownloadListener() {

                                    @Override
                                    public void onAllDone() {
                                        Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                                        // Unzipping runs only after the whole batch reports done;
                                        // onSuccess is signalled after preloadItems returns.
                                        MaterialPreloader.this.preloadItems(list);
                                        if (callback != null) {
                                            callback.onSuccess();
                                        }
                                    }

                                    @Override
                                    public void onItemDone(String featureId) {
                                    }

                                    @Override
                                    public void onItemFailed(String url, int errorCode) {
                                        Logger.info(
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            url, Integer.valueOf(errorCode));
                                    }
                                }, pvCache);
                            } catch (Exception ex) {
                                // An exception from starting the download is reported as a failed
                                // run through the callback.
                                Logger.error(StringDecoder.decode(""), "", ex);
                                if (callback != null) {
                                    callback.onFailure();
                                }
                            } finally {
                                // Releases the directory lock once download() returns or throws.
                                if (pvCache != null) pvCache.unlock();
                            }
                        }
                    });
                } else {
                    Logger.info(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    // A null or empty list counts as a failed run, so the scheduler is told
                    // nothing was done.
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        }, Integer.MAX_VALUE, PRELOAD_INTERVAL_MS);
    }

    public void setListener(ErrorListener listener) {
        this.listener = listener;
    }

    public void preload(String[] urls) {
        if (urls != null && urls.length > 0) {
            if (com.ixtavio.cmn.an.net.status.NetworkStatus.isConnected(this.context)) {
                // selectItems checks isCached on each URL, so it touches the file system before
                // anything is scheduled.
                this.pendingItems = selectItems(urls);
                // If every URL is empty or already cached, the scheduler is not started.
                if (this.pendingItems != null && this.pendingItems.size() > 0) {
                    this.loadScheduler.start();
                }
            } else {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public boolean isCached(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The URL is mapped to a relative cache path, then resolved inside the cache directory; a
        // null result means no file can be located.
        File file = AppCacheFileManager.getCacheFileInDir(
            this.context, cacheFiles.getCacheFilePath(url));
        if (file == null) {
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + url);
            return false;
        }
        if (file.exists()) {
            Logger.info(StringDecoder.decode(""),
                    StringDecoder.decode(""), url, file.getAbsolutePath());
            return true;
        }
        Logger.info(StringDecoder.decode(""),
                StringDecoder.decode("") + url
                        + StringDecoder.decode("") + file.getAbsolutePath());
        return false;
    }

    public String getCachedPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        File file = AppCacheFileManager.getCacheFileInDir(
            this.context, this.cacheFiles.getCacheFilePath(url));
        // The path is returned whether or not the file exists; use isCached to test presence.
        return file != null ? file.getAbsolutePath() : "";
    }

    public void preloadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            Logger.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + url);
            return;
        }
        if (!com.ixtavio.cmn.an.net.status.NetworkStatus.isConnected(this.context)) {
            Logger.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + url);
            return;
        }
        // A cached URL is skipped silently, and pendingItems is left unchanged.
        if (isCached(url)) {
            return;
        }
        Logger.info(StringDecoder.decode(""),
                StringDecoder.decode("") + url);
        List<com.ixtavio.mobad.download.material.batch.DownloadItem> list = new ArrayList<>();
        list.add(new com.ixtavio.mobad.download.material.batch.DownloadItem(url, "", StringDecoder.decode("")));
        // This replaces any list stored by preload that the task has not yet taken, so only this
        // one URL would be downloaded.
        this.pendingItems = list;
        this.loadScheduler.start();
    }

    private void preloadItems(List<com.ixtavio.mobad.download.material.batch.DownloadItem> items) {
        for (com.ixtavio.mobad.download.material.batch.DownloadItem item : items) {
            if (item == null) { continue; }
            if (TextUtils.isEmpty(item.url)) { continue; }
            // Here the path from getCacheFilePath is used directly as the file location, not
            // resolved through getCacheFileInDir as in isCached.
            String cacheFilePath = this.cacheFiles.getCacheFilePath(item.url);
            if (TextUtils.isEmpty(cacheFilePath)) { Logger.warn(StringDecoder.decode(""), StringDecoder.decode("")); continue; }
            File file = new File(cacheFilePath);
            if (!file.exists()) { Logger.warn(StringDecoder.decode(""), StringDecoder.decode("")); continue; }
            int unzipToCache = ZipCacheUtil.unzipToCache(this.context, cacheFilePath);
            // A non-zero result from unzipToCache is treated as an error code and passed to the
            // listener with the item's URL; zero is success.
            if (unzipToCache != 0) {
                // Reading the field once guards against setListener changing it between the null
                // check and the call.
                ErrorListener listener = this.listener;
                if (listener != null) {
                    listener.onError(item.url, unzipToCache);
                }
            }
            // The downloaded file is no longer needed once it has been processed
            if (file.exists()) {
                // The downloaded file is deleted even when unzipping failed.
                try {
                    file.delete();
                } catch (Exception ex) {
                    Logger.debug(StringDecoder.decode(""), "", ex);
                }
            }
        }
    }

    private List<com.ixtavio.mobad.download.material.batch.DownloadItem> selectItems(String[] items) {
        List<com.ixtavio.mobad.download.material.batch.DownloadItem> selected = new ArrayList<>();
        int count = 0;
        // count grows only for selected URLs, so cached or empty entries take no slot. For
        // example, with [cached, "", b, c, d, e], it selects b, c and d and stops before e.
        for (int i = 0; i < items.length; i++) {
            if (count >= MAX_PRELOAD_IMAGES) {
                break;
            }
            String url = items[i];
            if (!TextUtils.isEmpty(url) && !isCached(url)) {
                selected.add(new com.ixtavio.mobad.download.material.batch.DownloadItem(url, "", StringDecoder.decode("")));
                count++;
            }
        }
        Logger.debug(StringDecoder.decode(""),
                StringDecoder.decode(""), selected);
        return selected;
    }

    public static void trimCache(Context context) {
        try {
            String baseDir = AppCacheFileManager.getBaseCacheDir(context);
            // The same base-directory lock the download path takes, so cleaning and downloading do
            // not overlap while both hold it.
            DirLock pvCache = DirLock.tryLock(baseDir);
            // Cleaning only happens while the cache directory lock is held
            try {
                // Nothing is cleaned when the lock could not be taken or CacheCleanPolicy declines
                // with the given arguments.
                if (pvCache != null && CacheCleanPolicy.shouldClean(pvCache, 6, 70)) {
                    // The lock file is kept, since the lock is still held while the rest of the
                    // base directory is cleared.
                    FileUtils.clearFilesExcept(new File(baseDir), DirLock.lockFileName(baseDir));
                    File cacheDir = new File(AppCacheFileManager.getCacheDir(context));
                    FileUtils.clearDirectory(cacheDir);
                    // Runs after clearDirectory on the same directory, with the constants passed
                    // straight to FileUtils.trimCache.
                    FileUtils.trimCache(cacheDir, 268435456L, 20);
                }
            } catch (Exception ex) {
                Logger.debug(StringDecoder.decode(""), "", ex);
            } finally {
                if (pvCache != null) {
                    pvCache.unlock();
                }
            }
        } catch (Exception ex) {
            // Catches failures from resolving the base directory or taking the lock, so trimCache
            // never throws to its caller.
            Logger.debug(StringDecoder.decode(""), "", ex);
        }
    }
}
