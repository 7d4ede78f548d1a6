package com.ixtavio.mobad;

import java.io.File;

/**
 * When a cache directory is cleaned: at least {@code intervalHours} after its last clean-up, or at once when its volume
 * is {@code maxUsedPercent} % full or more. A due clean-up is recorded in the directory's lock.
 */
public final class CacheCleanPolicy {
    private CacheCleanPolicy() {}

    public static boolean shouldClean(DirLock lock, int intervalHours, int maxUsedPercent) throws Exception {
        long now = System.currentTimeMillis();
        File dir = lock.getDir();
        long total = dir.getTotalSpace();
        boolean full = total > 0 && (total - dir.getUsableSpace()) * 100 >= total * maxUsedPercent;
        boolean due = full || now - lock.getLastCleanTime() >= intervalHours * 3600000L;
        if (due) {
            lock.setLastCleanTime(now);
        }
        return due;
    }
}
