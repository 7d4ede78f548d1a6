package com.ixtavio.mobad;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A lock on a directory, held through the lock file inside it (for threads and processes). The lock file also keeps
 * the time of the directory's last clean-up (see {@link CacheCleanPolicy}).
 */
public class DirLock {
    private static final Set<String> HELD = ConcurrentHashMap.newKeySet();

    private final File dir;
    private final File file;
    private final RandomAccessFile raf;
    private final FileLock lock;

    private DirLock(File dir, File file, RandomAccessFile raf, FileLock lock) {
        this.dir = dir;
        this.file = file;
        this.raf = raf;
        this.lock = lock;
    }

    /** The lock on {@code dirPath}, or null when it is held elsewhere or can't be made. */
    public static DirLock tryLock(String dirPath) {
        if (dirPath == null) {
            return null;
        }
        File dir = new File(dirPath);
        File file = lockFileName(dirPath);
        if (!(dir.isDirectory() || dir.mkdirs()) || !HELD.add(file.getAbsolutePath())) {
            return null;
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            FileLock lock = raf.getChannel().tryLock();
            if (lock != null) {
                return new DirLock(dir, file, raf, lock);
            }
        } catch (Exception ignored) {
        }
        close(raf);
        HELD.remove(file.getAbsolutePath());
        return null;
    }

    public static File lockFileName(String dirPath) {
        return new File(dirPath, ".lock");
    }

    public File getDir() {
        return dir;
    }

    long getLastCleanTime() throws Exception {
        if (raf.length() < 8) {
            return 0;
        }
        raf.seek(0);
        return raf.readLong();
    }

    void setLastCleanTime(long time) throws Exception {
        raf.seek(0);
        raf.writeLong(time);
    }

    public void unlock() {
        try {
            lock.release();
        } catch (Exception ignored) {
        }
        close(raf);
        HELD.remove(file.getAbsolutePath());
    }

    private static void close(RandomAccessFile raf) {
        try {
            if (raf != null) {
                raf.close();
            }
        } catch (Exception ignored) {
        }
    }
}
