/*
 * Fetches one inclusive byte range of a material with a ranged GET and writes it into the
 * material's temp file at the same offset, moving start forward as bytes are written. It runs as a
 * Runnable, usually alongside other chunks, and counts down the shared latch when it ends, whether
 * it succeeded or not. ChunkMerger reads the volatile start and end from its own thread while this
 * runs, to save progress to the range index.
 */
package com.ixtavio.mobad.cache;

import android.content.Context;

import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.cmn.func.net.http.NetResponse;
import com.ixtavio.cmn.func.net.http.NetTool;
import com.ixtavio.mobad.material.MaterialInfo;

import java.io.RandomAccessFile;
import java.util.concurrent.CountDownLatch;

/**
 * Downloads the bytes start..end (inclusive) of a material into its temp file at the same offset. {@link #getStart()}
 * is the next byte still missing; start &gt; end means the chunk is done.
 */
public class ChunkDownloader implements Runnable {
    private final Context context;
    private final MaterialInfo info;
    private final long totalLength;
    private final long end;
    private final CountDownLatch latch;
    private volatile long start;
    private volatile boolean success;

    public ChunkDownloader(Context context, MaterialInfo info, long totalLength, long start, long end, CountDownLatch latch) {
        this.context = context;
        this.info = info;
        this.totalLength = totalLength;
        this.start = start;
        this.end = end;
        this.latch = latch;
    }

    @Override
    public void run() {
        NetResponse response = null;
        try {
            // A chunk that is already complete (start greater than end, as when resuming) skips
            // the request and counts as a success.
            if (start <= end) {
                response = NetTool.getInstance().execute(context, info.url, start, end);
                // Only 206 Partial Content is accepted. A 200 would carry the whole file from byte
                // 0, and writing it at offset start would put the bytes in the wrong place.
                if (response != null && response.code == 206 && response.inputStream != null) {
                    try (RandomAccessFile out = new RandomAccessFile(CachePaths.getTempFile(context, info), "rw")) {
                        out.seek(start);
                        byte[] buf = new byte[8192];
                        int n;
                        // Each read is capped at the bytes left in the range. With start 1000 and
                        // end 1499 the cap is 500 bytes, so writing stops exactly at end even if
                        // the server sends more.
                        while (start <= end && (n = response.inputStream.read(buf, 0, (int) Math.min(buf.length, end - start + 1))) != -1) {
                            out.write(buf, 0, n);
                            start += n;
                        }
                    }
                }
            }
            // Success means every byte through end was written; a short body leaves start at the
            // first missing byte, ready for a later resume.
            success = start > end;
        } catch (Exception e) {
            LogTool.error("ChunkDownloader", info.url + " " + start + "-" + end, e);
        } finally {
            if (response != null) {
                response.close();
            }
            // The latch is counted down in finally, so the waiting thread is released when this
            // chunk fails too.
            latch.countDown();
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }
}
