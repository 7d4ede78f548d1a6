package com.ixtavio.mobad.cache;

import com.ixtavio.cmn.an.log.LogTool;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * While the chunks download, keeps the range index up to date (int count, then per chunk long next start and long
 * end), so that an interrupted download resumes where it stopped.
 */
public class ChunkMerger extends Thread {
    private static final long INTERVAL_MS = 200;

    private final File indexFile;
    private final int chunkCount;
    private final ChunkDownloader[] downloaders;
    private volatile boolean running = true;

    public ChunkMerger(File indexFile, int chunkCount, ChunkDownloader[] downloaders) {
        super("ChunkMerger");
        this.indexFile = indexFile;
        this.chunkCount = chunkCount;
        this.downloaders = downloaders;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (running) {
            writeIndex();
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    /** Stops the loop and writes the index a last time before it returns. */
    public void stopMerge() {
        running = false;
        interrupt();
        try {
            join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        writeIndex();
    }

    private synchronized void writeIndex() {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(indexFile))) {
            out.writeInt(chunkCount);
            for (int i = 0; i < chunkCount; i++) {
                out.writeLong(downloaders[i].getStart());
                out.writeLong(downloaders[i].getEnd());
            }
        } catch (Exception e) {
            LogTool.error("ChunkMerger", indexFile.getPath(), e);
        }
    }
}
