/*
 * Downloads ad material into a local cache file and reports the outcome through a LoadResult,
 * reusing a cached copy when its size and digest already match. loadMaterial first requests the
 * material URL to learn its length, then checks the cache; on a miss it passes the open response
 * to processMaterial, and for source type 0 it does so while holding a file handle, rechecking the
 * cache once the handle is acquired. processMaterial picks a chunked download when the body is at
 * least 1 MiB and a particular response header has a non-empty value, and a single-stream download
 * otherwise. Both paths write into a temporary file and move it to the cache location only after
 * checkFileIntegrity passes. The chunked path also keeps a range file that a later call reads back
 * to reuse the stored ranges while the temp file still exists.
 */
package com.ixtavio.mobad.cache;

import android.content.Context;

import com.ixtavio.cmn.an.crypt.DigestTool;
import com.ixtavio.cmn.an.io.file.FileTool;
import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.cmn.an.text.StringTool;
import com.ixtavio.cmn.an.thread.ThreadPoolTool;
import com.ixtavio.cmn.func.net.http.NetResponse;
import com.ixtavio.cmn.func.net.http.NetTool;
import com.ixtavio.mobad.material.LoadResult;
import com.ixtavio.mobad.material.MaterialInfo;
import com.ixtavio.mobad.material.MaterialLoader;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;

import unnamed.StringDecoder;

/**
 * The class has no fields, so all state shared between calls lives in the cache, temp, range and
 * lock files on disk.
 */
public class MaterialCacheManager implements MaterialLoader {

    /**
     * Always returns a built LoadResult: success is false for a null context or info, and the
     * material size is the response's contentLength, or 0 when the request returned null. A valid
     * cached file counts as success without reading the response body.
     */
    @Override
    public LoadResult loadMaterial(Context context, MaterialInfo materialInfo) {
        LoadResult.Builder builder = new LoadResult.Builder();
        boolean isSuccess = false;
        if (context != null && materialInfo != null) {
            // 获取素材大小
            NetResponse urlConnection = NetTool.getInstance().execute(context, materialInfo.url);
            // Stays 0 when the request returned null, which makes later integrity checks fall back
            // to existence plus digest instead of an exact length match.
            long materialSize = 0;
            if (urlConnection != null) {
                materialSize = urlConnection.contentLength;
            }
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + materialSize);
            builder.setMaterialSize(materialSize);

            // 检查本地文件是否已缓存
            if (verifyCachedFile(context, materialInfo, materialSize)) {// 本地存在缓存
                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + getCachePath(materialInfo));
                isSuccess = true;
            } else {
                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + getCachePath(materialInfo));
                // isSuccessCode only tests for 0, so here it selects source type 0 for the locked
                // path; types 1, 2 and any other value go straight to processMaterial.
                if (!isSuccessCode(materialInfo.sourceType)) {// 素材类型不为0，直接处理素材
                    isSuccess = processMaterial(context, materialInfo, urlConnection);
                } else {// 素材类型为0，加文件锁后再次检查缓存并处理素材
                    // The lock path is materialInfo.path plus a fixed suffix; prepareDirectoryPath
                    // creates it as an empty file, with any missing parent directories, before the
                    // handle is opened on it.
                    String assetsDir = materialInfo.path + StringDecoder.decode("");
                    prepareDirectoryPath(assetsDir);
                    FileHandle assetFileHandle = new LocalFileHandle(assetsDir);
                    try {
                        // If acquire returns false, nothing is downloaded and the result stays
                        // false.
                        isSuccess = assetFileHandle.acquire();
                        if (isSuccess) {
                            // Checked again after acquiring because another holder of the same
                            // handle may have completed the cache file while this call waited.
                            if (verifyCachedFile(context, materialInfo, materialSize)) {// 本地存在缓存
                                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + getCachePath(materialInfo));
                                isSuccess = true;
                            } else {
                                isSuccess = processMaterial(context, materialInfo, urlConnection);
                            }
                        }
                    } catch (Exception e) {
                        LogTool.error(StringDecoder.decode(""), "", e);
                        isSuccess = false;
                    } finally {
                        // The handle is released and the lock path deleted on every exit from the
                        // try, including after an exception.
                        assetFileHandle.release();
                        FileTool.deleteByPath(assetsDir);
                    }
                }
            }
            // Ensures the response is closed also on the branch that found a valid cache and never
            // read the body.
            if (urlConnection != null) urlConnection.close();
        } else {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        builder.setSuccess(isSuccess);

        LoadResult loadResult = builder.build();
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""), materialInfo, StringDecoder.decode(""), loadResult);
        return loadResult;
    }

    /**
     * 计算分片数
     *
     * @param materialSize 素材大小
     * @return 分片数
     */
    private int calculateChunkCount(long materialSize) {
        // Ceiling of the size in MiB, capped at 5. For example 2621440 bytes is 2 full MiB plus a
        // remainder, giving 3 chunks, while 12582912 bytes gives 12 and is capped to 5.
        long num = materialSize / 1048576L + (materialSize % 1048576L == 0 ? 0 : 1);
        long count = (num > 5L ? 5L : num);
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + count);
        return (int) count;
    }

    /**
     * 计算分片区间大小
     *
     * @param materialSize 素材大小
     * @param chunkCount   分片数
     * @return 分片区间大小
     */
    private int calculateChunkSize(long materialSize, int chunkCount) {
        // 分片数为最大分片数时，按素材大小均分区间
        long size = 5 == chunkCount ? (materialSize / 5L) : 1048576L;
        // Below 5 chunks each range is exactly 1 MiB and the last range takes the shorter tail;
        // with 5 chunks, 12582912 / 5 gives 2516582, and the last range absorbs the 2 leftover
        // bytes.
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + size);
        return (int) size;
    }

    /**
     * Maps the source type to the info's path fields: 0 uses path, 1 uses fileName, 2 joins
     * dirName and fileName, and any other type or a null info gives an empty string. In this class
     * the result only feeds debug logs; the files actually read and written come from CachePaths.
     */
    private String getCachePath(MaterialInfo minfo) {
        String path = "";
        if (minfo != null) {
            int type = minfo.sourceType;
            if (type == 0) {
                path = minfo.path;
            } else if (type == 1) {
                path = minfo.fileName;
            } else if (type == 2) {
                path = minfo.dirName + File.separator + minfo.fileName;
            }
        }
        return path;
    }

    /***
     * 文件不存在时创建文件，必要时先创建其父目录
     */
    private void prepareFile(File file) {
        // An existing file is left untouched, so its content survives; otherwise missing parent
        // directories are created before the empty file itself.
        if (file != null) {
            if (!FileTool.exists(file)) {
                if (!FileTool.isDirExists(FileTool.getParentFile(file))) {
                    FileTool.makeParentDirs(file);
                }
                FileTool.createNewFile(file);
            }
        }
    }

    /**
     * Null or empty paths are skipped; any other path is created as a regular empty file, not a
     * directory, through prepareFile.
     */
    private void prepareDirectoryPath(String directoryPath) {
        if (!StringTool.isNullOrEmpty(directoryPath)) {
            prepareFile(new File(directoryPath));
        }
    }

    /**
     * True only for 0; loadMaterial passes the source type here.
     */
    private boolean isSuccessCode(int code) {
        boolean isSuc = (code == 0);
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + isSuc);
        return isSuc;
    }

    /**
     * 检查素材在本地是否已缓存，并核对文件的大小及摘要信息是否一致
     *
     * @param minfo        素材信息
     * @param materialSize 素材文件大小
     * @return 本地存在缓存且缓存文件的大小及摘要信息一致返回true,否则返回false
     */
    private boolean verifyCachedFile(Context context, MaterialInfo minfo, long materialSize) {
        boolean success = false;
        if (context != null && minfo != null) {
            // Any exception while resolving or checking the cache file is logged and treated as a
            // cache miss, so the caller goes on to download.
            try {
                File cacheFile = CachePaths.getCacheFile(context, minfo);
                success = checkFileIntegrity(cacheFile, minfo.digest, materialSize);
            } catch (Exception e) {
                LogTool.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""), minfo, StringDecoder.decode(""), materialSize, StringDecoder.decode(""), success);
        return success;
    }

    /**
     * 处理获取的素材
     *
     * @param materialInfo  素材信息
     * @param urlConnection URL连接
     * @return 处理素材成功返回true,否则返回false
     */
    private boolean processMaterial(Context context, MaterialInfo materialInfo, NetResponse urlConnection) {
        // Returns false without reading anything when an argument is null; the response is null
        // when the size request in loadMaterial returned nothing.
        boolean success = false;
        if (context != null && materialInfo != null && urlConnection != null) {
            try {
                // 解析响应头，判断是否支持分片下载
                boolean isSupportRange = false;
                // Bodies under 1048576 bytes are never split, so the chunked path always sees at
                // least 1 MiB and calculateChunkCount yields at least 1. A length of exactly
                // 1048576 still gives one chunk, which downloadInChunks hands to downloadWhole.
                if (urlConnection.contentLength >= 1048576L) {
                    String rangeStr = "";
                    if (urlConnection.headers != null) {
                        // Only whether this header has a non-empty value is tested; the value
                        // itself is not parsed.
                        rangeStr = urlConnection.headers.get(StringDecoder.decode(""));
                    }
                    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + ((rangeStr != null) ? rangeStr : ""));
                    if (!StringTool.isNullOrEmpty(rangeStr)) {
                        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                        isSupportRange = true;
                    } else {// 为空则为不支持分片下载
                        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else {
                    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + materialInfo.path);
                }
                if (isSupportRange) {// 支持分片下载执行分片下载
                    success = downloadInChunks(context, materialInfo, urlConnection);
                } else {// 不支持分片下载，执行全部下载
                    success = downloadWhole(context, materialInfo, urlConnection);
                }
            } catch (Exception e) {
                // Exceptions from either download path are logged and reported as false.
                LogTool.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
        return success;
    }

    /**
     * 将输入流中的数据写入到本地文件，如果之前已存在本地缓存文件，检查文件一致性，失败则删除本地缓存文件并重新写入，成功则使用本地文件
     *
     * @param cacheFile    缓存的素材本地文件
     * @param tempFile     写入时使用的临时文件
     * @param inputStream  输入流
     * @param materialSize 素材文件大小
     * @param digest       文件摘要
     * @return 得到合法的缓存文件返回true,否则返回false
     */
    private boolean writeAndVerifyStream(File cacheFile, File tempFile, InputStream inputStream, long materialSize, String digest) {
        boolean success = false;
        if (cacheFile != null && tempFile != null && inputStream != null) {
            try {
                // On a cache miss the stream is first copied in full to the temp file, so a
                // partial write never appears at the cache location.
                if (!FileTool.exists(cacheFile)) {// 没有缓存
                    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + cacheFile.getAbsolutePath());
                    if (FileTool.writeToFile(inputStream, tempFile)) {// 将stream中的数据写入文件
                        success = verifyAndMoveFile(cacheFile, tempFile, digest, materialSize);
                    }
                } else {// 已经有一个缓存文件
                    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + cacheFile.getAbsolutePath());
                    // A valid existing cache wins and the stream is left unread; the response is
                    // closed later by downloadWhole.
                    if (checkFileIntegrity(cacheFile, digest, materialSize)) {// 检查缓存文件digest和大小是否一致
                        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + cacheFile.getAbsolutePath());
                        success = true;// 检查成功，使用本地缓存文件
                    } else {// 检查失败，删除本地缓存文件，并重新写入
                        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                        // The invalid cache is removed before the rewrite, so it does not remain
                        // in place if writing or verifying the new copy fails.
                        FileTool.deleteFile(cacheFile);
                        if (FileTool.writeToFile(inputStream, tempFile)) {// 将stream中的数据写入文件
                            success = verifyAndMoveFile(cacheFile, tempFile, digest, materialSize);
                        }
                    }
                }
            } catch (Throwable th) {
                // Catches Throwable, so errors as well as exceptions end in false instead of
                // propagating to the caller.
                LogTool.error(StringDecoder.decode(""), StringDecoder.decode(""), th);
            } finally {
                FileTool.deleteFile(tempFile);// 临时文件无论如何都需要删除
            }
        }
        return success;
    }

    /**
     * 核对final_dest文件的大小及摘要信息，合法则将其移动到source位置
     *
     * @param source       缓存文件位置
     * @param final_dest   待校验的文件
     * @param digest       文件摘要
     * @param materialSize 素材文件大小
     * @return 移动成功返回true,否则返回false
     */
    private boolean verifyAndMoveFile(File source, File final_dest, String digest, long materialSize) {
        // The file checked and moved is final_dest, and source is where it goes; when the check or
        // the move fails, final_dest stays on disk for the caller to delete.
        boolean success = false;
        if (source != null && final_dest != null) {
            // 检查当前文件digest和大小是否一致
            if (checkFileIntegrity(final_dest, digest, materialSize)) {
                // 合法则移动文件
                if (FileTool.moveFile(final_dest, source)) {
                    success = true;
                }
            }
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + ((source != null) ? source.getAbsolutePath() : StringDecoder.decode(""))
                + StringDecoder.decode("") + ((final_dest != null) ? final_dest.getAbsolutePath() : StringDecoder.decode(""))
                + StringDecoder.decode("") + ((digest != null) ? digest : StringDecoder.decode(""))
                + StringDecoder.decode("") + materialSize + StringDecoder.decode("") + success);
        return success;
    }

    /**
     * 检查文件的摘要信息
     *
     * @param file   文件路径
     * @param digest 摘要信息
     * @return 检查通过返回true,否则返回false
     */
    private boolean checkFileDigest(File file, String digest) {
        // Starts as true, so a null or empty expected digest passes any file, even a missing one.
        // Otherwise the computed digest must equal the expected string exactly, letter case
        // included.
        boolean success = true;
        if (!StringTool.isNullOrEmpty(digest)) {// 如果摘要为空不做摘要检查
            String fileDigest = DigestTool.getFileDigest(file);
            success = fileDigest.equals(digest);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + ((file != null) ? file.getAbsolutePath() : StringDecoder.decode(""))
                + StringDecoder.decode("") + ((digest != null) ? digest : StringDecoder.decode(""))
                + StringDecoder.decode("") + success);
        return success;
    }

    /**
     * 检查文件的大小及摘要信息
     *
     * @param file         文件路径
     * @param digest       摘要信息
     * @param materialSize 素材文件大小
     * @return 检查通过返回true,否则返回false
     */
    private boolean checkFileIntegrity(File file, String digest, long materialSize) {
        boolean success = true;
        // 根据指定materialSize检查大小
        if (materialSize > 0) {
            // A positive size demands an exact byte length match first, so a file of the wrong
            // length fails without being hashed.
            success = (materialSize == FileTool.getLength(file));// 检查大小是否与给定值相等
            if (success) {
                success = checkFileDigest(file, digest);
            }
        } else {
            // With no known size, such as 0 after a failed size request, existence plus digest
            // decide; with an empty digest any existing file passes.
            success = FileTool.exists(file);
            if (success) {
                success = checkFileDigest(file, digest);
            }
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + ((file != null) ? file.getAbsolutePath() : StringDecoder.decode(""))
                + StringDecoder.decode("") + ((digest != null) ? digest : StringDecoder.decode(""))
                + StringDecoder.decode("") + materialSize + StringDecoder.decode("") + success);
        return success;
    }

    /**
     * 下载素材
     *
     * @param info          素材信息
     * @param urlConnection 素材HTTP连接
     */
    private boolean downloadWhole(Context context, MaterialInfo info, NetResponse urlConnection) {
        boolean success = false;
        if (context != null && info != null && urlConnection != null) {
            try {
                int code = urlConnection.code;
                // Only status 200 leads to a write; any other code, 206 included, leaves the
                // result false.
                if (200 == code) {
                    if (fetchToFile(context, info, urlConnection)) {
                        success = true;
                    }
                } else {
                    StringDecoder.decode("");
                    String strError = StringDecoder.decode("") + code;
                }
            } catch (Exception e) {
                LogTool.error(StringDecoder.decode(""), "", e);
            } finally {
                // The response is closed here on every path, so callers must not read it after
                // this returns.
                urlConnection.close();
            }
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""), info, StringDecoder.decode(""), urlConnection, StringDecoder.decode(""), success);
        return success;
    }

    /**
     * 将输入流里面的数据保存到给定文件
     *
     * @param minfo               素材信息
     * @param cacheURLConnentcion 素材HTTP连接
     * @return 下载成功返回true,否则返回false
     */
    private boolean fetchToFile(Context context, MaterialInfo minfo, NetResponse cacheURLConnentcion) {
        boolean ret = false;// 将请求返回的输入流写到指定的文件
        if (context != null && minfo != null && cacheURLConnentcion != null) {
            File cacheFile = CachePaths.getCacheFile(context, minfo);// 缓存文件
            File tempFile = CachePaths.getTempFile(context, minfo);// 临时文件
            // The expected size is the response's contentLength, so the length check compares
            // against what the server reported for this request.
            ret = writeAndVerifyStream(cacheFile, tempFile, cacheURLConnentcion.inputStream, cacheURLConnentcion.contentLength, minfo.digest);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""), minfo, StringDecoder.decode(""), cacheURLConnentcion, StringDecoder.decode(""), ret);
        return ret;
    }

    /**
     * 素材分片下载，分片数为ceil(素材大小/1M)，最多5个分片
     *
     * @param minfo              素材信息
     * @param cacheURLConnection 素材HTTP连接
     * @return 下载及合并成功返回true,否则返回false
     */
    private boolean downloadInChunks(Context context, MaterialInfo minfo, NetResponse cacheURLConnection) {
        boolean success = false;
        if (context != null && minfo != null && cacheURLConnection != null) {
            // Declared outside the try; on an exception the catch only logs, so the range and temp
            // files stay on disk and a later call can reuse them.
            File oriFile = null;
            File tmpFile = null;
            File indexFile = null;
            try {
                oriFile = CachePaths.getCacheFile(context, minfo);// 缓存文件
                tmpFile = CachePaths.getTempFile(context, minfo);// 临时文件
                indexFile = CachePaths.getRangeFile(context, minfo);// 分片区间文件

                // 第一步：分片区间文件和临时文件都存在时，读取已保存的分片区间
                boolean hasCache = FileTool.exists(indexFile);
                long[] starts = null;
                long[] ends = null;
                int chunkCount = 0;
                boolean needInit = true;
                if (hasCache) {
                    if (FileTool.exists(tmpFile)) {// 存在缓存，读缓存文件
                        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                        // The range file is read as an int chunk count followed by a start long
                        // and an end long for each chunk, in that order.
                        try (FileInputStream fis = new FileInputStream(indexFile);
                             DataInputStream dis = new DataInputStream(fis)) {
                            chunkCount = dis.readInt();
                            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + chunkCount);
                            starts = new long[chunkCount];
                            ends = new long[chunkCount];
                            for (int i = 0; i < chunkCount; i++) {
                                starts[i] = dis.readLong();
                                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + i + StringDecoder.decode("") + starts[i]);
                                ends[i] = dis.readLong();
                                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + i + StringDecoder.decode("") + ends[i]);
                            }
                            // Reached only when every value was read, so a truncated or unreadable
                            // range file leaves needInit true and forces a fresh start.
                            needInit = false;
                        } catch (Exception e) {
                            LogTool.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                        }
                    }
                }
                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + needInit);

                // 没有可用的分片区间，则初始化
                if (needInit) {
                    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Both old files are removed first, so an old temp file is never combined with
                    // newly computed ranges.
                    if (FileTool.exists(indexFile)) {
                        FileTool.deleteFile(indexFile);
                    }
                    if (FileTool.exists(tmpFile)) {
                        FileTool.deleteFile(tmpFile);
                    }
                    prepareFile(indexFile);
                    prepareFile(tmpFile);
                    chunkCount = calculateChunkCount(cacheURLConnection.contentLength);
                    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + chunkCount);
                    // Ranges are built only for two or more chunks; with one chunk the arrays stay
                    // null because the single-chunk branch never reads them.
                    if (chunkCount > 1) {
                        int size = calculateChunkSize(cacheURLConnection.contentLength, chunkCount);
                        starts = new long[chunkCount];
                        ends = new long[chunkCount];
                        for (int i = 0; i < chunkCount; i++) {
                            // Ranges are inclusive byte offsets. Example: 2621440 bytes gives 3
                            // chunks of 1048576, so the ranges are 0-1048575, 1048576-2097151 and
                            // 2097152-2621439; the last end is always contentLength - 1, so any
                            // remainder goes to the final chunk.
                            starts[i] = (long) size * i;
                            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + i + StringDecoder.decode("") + starts[i]);
                            if (i == chunkCount - 1) {
                                ends[i] = cacheURLConnection.contentLength - 1;
                            } else {
                                ends[i] = (long) size * (i + 1) - 1;
                            }
                            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + i + StringDecoder.decode("") + ends[i]);
                        }
                    }
                }

                // 第二步：根据分片数下载
                if (chunkCount > 0) {
                    if (1 == chunkCount) {// 一个分片执行整体下载
                        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                        // The single chunk is fetched by reading the already open response through
                        // downloadWhole, not by a separate range request.
                        success = downloadWhole(context, minfo, cacheURLConnection);
                    } else {// 两个及以上分片下载
                        // The latch is sized to the chunk count, and the same latch is given to
                        // every downloader through its constructor.
                        CountDownLatch countDownLatch = new CountDownLatch(chunkCount);
                        ChunkDownloader[] chunkDownloaders = new ChunkDownloader[chunkCount];
                        // 第3步：创建分片下载任务
                        for (int i = 0; i < chunkCount; i++) {
                            chunkDownloaders[i] = new ChunkDownloader(context, minfo, cacheURLConnection.contentLength, starts[i], ends[i], countDownLatch);
                        }
                        // The merger is started before any downloader is submitted, receives the
                        // range file, the count and every downloader, and is stopped through
                        // stopMerge only after the wait and the result count below.
                        ChunkMerger mergeThread = new ChunkMerger(indexFile, chunkCount, chunkDownloaders);
                        mergeThread.start();// 开始合并
                        for (int i = 0; i < chunkCount; i++) {
                            ThreadPoolTool.execute(chunkDownloaders[i]);// 第4步：开启分片下载
                        }

                        // 第5步：等待分片下载结果，被中断时仍继续检查
                        try {
                            countDownLatch.await();
                        } catch (InterruptedException e) {
                            LogTool.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                        }
                        int finishCount = 0;
                        for (int i = 0; i < chunkCount; i++) {
                            // A chunk counts as finished only when its downloader reports
                            // isSuccess; the total must equal the chunk count for the merged file
                            // to be used.
                            if (chunkDownloaders[i].isSuccess()) {
                                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + i + StringDecoder.decode(""));
                                finishCount++;
                            } else {
                                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + i + StringDecoder.decode(""));
                            }
                        }
                        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + finishCount);
                        mergeThread.stopMerge();// 结束合并线程
                        if (finishCount == chunkCount) {// 全部分片下载完成
                            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""), minfo);
                            // The temp file is moved only after checkFileIntegrity passes against
                            // the server length and digest; a failed check discards both temp and
                            // range files, so the next call starts over.
                            if (!FileTool.exists(oriFile)) {// 缓存文件不存在，校验临时文件并移动
                                if (verifyAndMoveFile(oriFile, tmpFile, minfo.digest, cacheURLConnection.contentLength)) {
                                    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                                    success = true;
                                } else {
                                    FileTool.deleteFile(tmpFile);
                                    FileTool.deleteFile(indexFile);
                                }
                            } else {// 缓存文件已存在，先校验缓存文件
                                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                                // A cache file may already exist from another path; if it is valid
                                // it is kept, and the downloaded temp file is removed by the
                                // cleanup below.
                                if (checkFileIntegrity(oriFile, minfo.digest, cacheURLConnection.contentLength)) {
                                    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                                    success = true;
                                } else {
                                    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                                    FileTool.deleteFile(oriFile);
                                    if (verifyAndMoveFile(oriFile, tmpFile, minfo.digest, cacheURLConnection.contentLength)) {
                                        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                                        success = true;
                                    } else {
                                        FileTool.deleteFile(tmpFile);
                                        FileTool.deleteFile(indexFile);
                                    }
                                }
                            }
                        } else {// 分片未全部完成，检查缓存文件
                            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""), minfo);
                            // With missing chunks the temp file is not used, but a valid cache
                            // file already in place still counts as success; otherwise the partial
                            // temp and range files are deleted, so no resume follows a chunk
                            // failure.
                            if (checkFileIntegrity(oriFile, minfo.digest, cacheURLConnection.contentLength)) {
                                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""), minfo);
                                success = true;
                            } else {
                                FileTool.deleteFile(tmpFile);
                                FileTool.deleteFile(indexFile);
                            }
                        }
                    }
                    // 下载成功后删除临时文件和分片区间文件
                    if (success) {
                        FileTool.deleteFile(tmpFile);
                        FileTool.deleteFile(indexFile);
                    }
                }
            } catch (Exception e) {
                LogTool.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            } finally {
                // Closes the response on every exit from the try, whether the download succeeded,
                // failed or threw.
                cacheURLConnection.close();
            }
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""), minfo, StringDecoder.decode(""), cacheURLConnection, StringDecoder.decode(""), success);
        return success;
    }
}
