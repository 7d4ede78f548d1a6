/*
 * Pairs a ReentrantLock, shared by every handle on the same absolute path, with an exclusive
 * FileLock on the file. The ReentrantLock makes threads of this process wait for each other, and
 * the FileLock does the same for processes. acquire takes the in-process lock first and then
 * blocks on the file lock; release undoes both in reverse order.
 */
package com.ixtavio.mobad.cache;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/** A {@link FileHandle} on a local lock file: a lock per path within the process, a file lock between processes. */
public class LocalFileHandle implements FileHandle {
    /**
     * One ReentrantLock per absolute path, created on first use, so separate handle objects for
     * the same file still exclude each other within the process.
     */
    private static final ConcurrentHashMap<String, ReentrantLock> LOCKS = new ConcurrentHashMap<>();

    private final File file;
    private final ReentrantLock lock;
    private RandomAccessFile raf;
    private FileLock fileLock;

    public LocalFileHandle(String lockFilePath) {
        this.file = new File(lockFilePath).getAbsoluteFile();
        this.lock = LOCKS.computeIfAbsent(file.getPath(), k -> new ReentrantLock());
    }

    @Override
    public boolean acquire() throws Exception {
        lock.lockInterruptibly();
        try {
            raf = new RandomAccessFile(file, "rw");
            FileChannel channel = raf.getChannel();
            fileLock = channel.lock();
            return true;
        } catch (Exception e) {
            // If opening or locking the file fails, the in-process lock is released before the
            // exception is rethrown, so other threads are not left blocked.
            release();
            throw e;
        }
    }

    @Override
    public void release() {
        // A call from a thread that does not hold the in-process lock returns without touching the
        // file or the lock.
        if (!lock.isHeldByCurrentThread()) {
            return;
        }
        try {
            if (fileLock != null) {
                fileLock.release();
            }
            if (raf != null) {
                raf.close();
            }
        } catch (Exception ignored) {
        } finally {
            fileLock = null;
            raf = null;
            lock.unlock();
        }
    }
}
