package com.ixtavio.mobad.download.material.batch;

/** Results of a batch download: per item, then once for the whole batch. */
public interface DownloadListener {
    void onAllDone();

    void onItemDone(String id);

    void onItemFailed(String url, int errorCode);
}
