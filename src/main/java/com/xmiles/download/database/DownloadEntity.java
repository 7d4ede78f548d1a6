/*
 * Holds one download record in mutable fields (row id, URL, thread number, start offset, content
 * length and written count), with a text form for logs.
 */
package com.xmiles.download.database;

/** One row of the updater's download table: a thread's byte range of a URL and the bytes it has written. */
public class DownloadEntity {
    private long id;
    private String url;
    private int threadId;
    private long start;
    private long contentLength;
    /**
     * Changed only through setProgress and addProgress; nothing here bounds it by contentLength.
     */
    private long progress;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public int getThreadId() { return threadId; }

    public void setThreadId(int threadId) { this.threadId = threadId; }

    public long getStart() { return start; }

    public void setStart(long start) { this.start = start; }

    public long getContentLength() { return contentLength; }

    public void setContentLength(long contentLength) { this.contentLength = contentLength; }

    public long getProgress() { return progress; }

    public void setProgress(long progress) { this.progress = progress; }

    /**
     * The int length is widened to long before adding, e.g. progress 1000 plus a 512-byte chunk
     * gives 1512.
     */
    public void addProgress(int length) { this.progress += length; }

    @Override
    public String toString() {
        return "DownloadEntity{id=" + id + ", url=" + url + ", threadId=" + threadId + ", start=" + start
                + ", contentLength=" + contentLength + ", progress=" + progress + "}";
    }
}
