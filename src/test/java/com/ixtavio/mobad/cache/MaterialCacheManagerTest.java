/*
 * Exercises MaterialCacheManager.loadMaterial against a local MaterialServer that records each
 * request as its path followed by the requested byte range, or null when none was asked. Test
 * materials are random bytes seeded by their size, served by that server, with an expected digest
 * taken from a temp copy. assertCached checks that the cache file holds exactly those bytes and
 * that the temp and range-index files are gone. The tests cover a whole download, a digest
 * mismatch, a chunked download, a resume from a saved range index and a cache hit.
 */
package com.ixtavio.mobad.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixtavio.cmn.an.crypt.DigestTool;
import com.ixtavio.mobad.material.LoadResult;
import com.ixtavio.mobad.material.MaterialInfo;
import com.ixtavio.mobad.stub.MaterialServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class MaterialCacheManagerTest {
    private static final int MB = 1048576;
    private final Context context = RuntimeEnvironment.getApplication();
    private MaterialServer server;

    @Before
    public void setUp() throws Exception {
        server = new MaterialServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static byte[] bytes(int size) {
        byte[] data = new byte[size];
        // Seeding with the size makes the bytes the same on every run for a given length.
        new Random(size).nextBytes(data);
        return data;
    }

    private MaterialInfo material(String name, byte[] data) throws Exception {
        MaterialInfo info = new MaterialInfo();
        info.url = server.put("/" + name, data);
        info.sourceType = 2;
        info.dirName = "ads";
        info.fileName = name;
        File tmp = File.createTempFile("digest", null);
        Files.write(tmp.toPath(), data);
        // getFileDigest works on files, so the bytes are written to a temp file first and that
        // file is removed again.
        info.digest = DigestTool.getFileDigest(tmp);
        tmp.delete();
        return info;
    }

    private void assertCached(MaterialInfo info, byte[] data, LoadResult result) throws Exception {
        assertTrue(result.isSuccess());
        assertEquals(data.length, result.getMaterialSize());
        assertArrayEquals(data, Files.readAllBytes(CachePaths.getCacheFile(context, info).toPath()));
        // A finished load must leave neither the partial temp file nor the range index behind.
        assertFalse(CachePaths.getTempFile(context, info).exists());
        assertFalse(CachePaths.getRangeFile(context, info).exists());
    }

    @Test
    public void smallMaterialIsDownloadedWhole() throws Exception {
        byte[] data = bytes(300000);
        MaterialInfo info = material("whole.png", data);
        assertCached(info, data, new MaterialCacheManager().loadMaterial(context, info));
        // 300000 bytes arrive in one request with no range.
        assertEquals(Arrays.asList("/whole.png null"), server.requests);
    }

    @Test
    public void wrongDigestIsNotCached() throws Exception {
        MaterialInfo info = material("bad.png", bytes(1000));
        // With a replaced digest the check fails, and no cache file may be kept.
        info.digest = "0123";
        assertFalse(new MaterialCacheManager().loadMaterial(context, info).isSuccess());
        assertFalse(CachePaths.getCacheFile(context, info).exists());
    }

    @Test
    public void largeMaterialIsDownloadedInChunksEndingAtTheLastByte() throws Exception {
        byte[] data = bytes(2 * MB + 5000);
        MaterialInfo info = material("big.mp4", data);
        assertCached(info, data, new MaterialCacheManager().loadMaterial(context, info));
        // 2 MB + 5000 bytes split into 1 MB chunks, 0-1048575 and 1048576-2097151, plus a last
        // chunk from 2097152 to the final byte; one of the four requests is not pinned here.
        assertEquals(4, server.requests.size());
        assertTrue(server.requests.containsAll(Arrays.asList("/big.mp4 bytes=0-1048575",
                "/big.mp4 bytes=1048576-2097151", "/big.mp4 bytes=2097152-" + (data.length - 1))));
    }

    @Test
    public void interruptedChunkedDownloadResumesFromTheRangeIndex() throws Exception {
        byte[] data = bytes(2 * MB + 5000);
        MaterialInfo info = material("resume.mp4", data);
        File tmp = CachePaths.getTempFile(context, info);
        tmp.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(tmp, "rw")) {
            // Writes chunk 0 in full, 1000 bytes of chunk 1, and 7 bytes at the start of chunk 2.
            out.write(data, 0, MB + 1000); // chunk 0 done, chunk 1 in part
            out.seek(2 * MB);
            out.write(data, 2 * MB, 7);
        }
        try (DataOutputStream index = new DataOutputStream(new FileOutputStream(CachePaths.getRangeFile(context, info)))) {
            // Index: a chunk count, then two longs per chunk, the next offset to fetch and the
            // chunk's last byte. Chunk 0 holds MB to MB-1, an empty range, so it is done. Chunk 1
            // resumes at MB+1000 = 1049576 and chunk 2 at 2 MB+7 = 2097159.
            index.writeInt(3);
            long[] ranges = {MB, MB - 1, MB + 1000, 2 * MB - 1, 2 * MB + 7, data.length - 1};
            for (long value : ranges) {
                index.writeLong(value);
            }
        }
        assertCached(info, data, new MaterialCacheManager().loadMaterial(context, info));
        // Only the two unfinished tails are fetched; of the three requests, the third is not
        // pinned here.
        assertEquals(3, server.requests.size());
        assertTrue(server.requests.containsAll(Arrays.asList("/resume.mp4 bytes=1049576-2097151",
                "/resume.mp4 bytes=2097159-" + (data.length - 1))));
    }

    @Test
    public void cachedMaterialIsNotDownloadedAgainAndItsResponseIsClosed() throws Exception {
        byte[] data = bytes(8 * MB); // more than loopback buffers: an unclosed response keeps the server sending
        MaterialInfo info = material("hit.mp4", data);
        File cached = CachePaths.getCacheFile(context, info);
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), data);
        assertCached(info, data, new MaterialCacheManager().loadMaterial(context, info));
        // Even with the file already cached, exactly one request is made.
        assertEquals(1, server.requests.size());
        // open counts connections the server still holds; this waits up to 50 × 100 ms for the
        // manager's closed response to show.
        for (int i = 0; i < 50 && server.open.get() > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, server.open.get());
    }
}
