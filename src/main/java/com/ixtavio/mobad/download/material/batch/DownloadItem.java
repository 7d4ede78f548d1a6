/*
 * Immutable description of one file in a batch: BatchDownloader fetches url, passes id on success
 * and url on failure.
 */
package com.ixtavio.mobad.download.material.batch;

/** One file of a batch download. */
public class DownloadItem {
    public final String url;
    public final String id;
    public final String type;

    public DownloadItem(String url, String id, String type) {
        this.url = url;
        this.id = id;
        this.type = type;
    }

    @Override
    public String toString() {
        return "DownloadItem{url=" + url + ", id=" + id + ", type=" + type + "}";
    }
}
