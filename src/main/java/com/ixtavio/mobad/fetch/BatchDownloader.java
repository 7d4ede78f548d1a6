package com.ixtavio.mobad.fetch;

import com.ixtavio.cmn.an.io.file.FileTool;
import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.cmn.file.CacheFileTool;
import com.ixtavio.cmn.func.net.http.NetResponse;
import com.ixtavio.cmn.func.net.http.NetTool;
import com.ixtavio.mobad.DirLock;
import com.ixtavio.mobad.download.material.batch.DownloadItem;
import com.ixtavio.mobad.download.material.batch.DownloadListener;

import java.io.File;
import java.util.List;

/**
 * Downloads a batch of files, one after the other, into the directory held by the given lock, each under
 * {@link CacheFileTool#getFileName} of its URL; reports each item, then the end of the batch. Error codes: the HTTP
 * status, -1 when the request or the write failed, -2 when the directory is not held.
 */
public class BatchDownloader {
    private static final BatchDownloader INSTANCE = new BatchDownloader();

    public static BatchDownloader getInstance() {
        return INSTANCE;
    }

    public void download(List<DownloadItem> items, DownloadListener listener, DirLock lock) {
        for (DownloadItem item : items) {
            int code = lock == null ? -2 : fetch(item.url, new File(lock.getDir(), CacheFileTool.getFileName(item.url)));
            if (code == 200) {
                listener.onItemDone(item.id);
            } else {
                listener.onItemFailed(item.url, code);
            }
        }
        listener.onAllDone();
    }

    private int fetch(String url, File target) {
        NetResponse response = NetTool.getInstance().execute(null, url);
        if (response == null) {
            return -1;
        }
        try {
            if (response.code != 200) {
                return response.code;
            }
            File tmp = new File(target.getPath() + ".part");
            if (FileTool.writeToFile(response.inputStream, tmp) && FileTool.moveFile(tmp, target)) {
                return 200;
            }
            FileTool.deleteFile(tmp);
            return -1;
        } catch (Exception e) {
            LogTool.error("BatchDownloader", url, e);
            return -1;
        } finally {
            response.close();
        }
    }
}
