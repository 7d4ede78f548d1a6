package com.ixtavio.mobad.cache;

/** A lock held through a file, shared by threads and processes. */
public interface FileHandle {
    /** Blocks until the lock is held; true when it is. */
    boolean acquire() throws Exception;

    void release();
}
