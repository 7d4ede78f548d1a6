/*
 * Downloads one byte range of a task's file on a worker thread, writing it into the shared output
 * file at that range's offset. Each thread takes the entity at its threadId index in the task's
 * list. It reports every chunk to the task and stores its progress to the database after each
 * attempt. cancel() and the finished flag stop the copy loop early. A failure whose message
 * differs from a decoded string triggers up to five retries before the task receives an error.
 */
package unnamed;

import com.xmiles.download.database.DownloadEntity;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Objects;

import okhttp3.ResponseBody;

public class DownloadThread extends DownloadWorker {
    public DownloadEntity entity;
    public DownloadTask task;
    public volatile boolean cancelled;
    public volatile boolean finished;
    public int threadId;
    public int retryCount = 0;

    public DownloadThread(String name, DownloadTask task, int threadId) {
        super(name);
        this.task = task;
        // threadId must be a valid index into the task's entity list, or construction throws.
        this.entity = task.getEntities().get(threadId);
        this.threadId = threadId;
    }

    @Override
    public void onInterrupted(InterruptedException e) {
        Logger.log(StringDecoder.decode("") + e.getMessage());
    }

    /**
     * 保存进度
     */
    public final void saveProgress() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The new entity copies only the range fields and keeps this thread's entity id, so the
        // update is keyed to this range's record.
        DownloadEntity newEntity = new DownloadEntity();
        newEntity.setProgress(this.entity.getProgress());
        newEntity.setUrl(task.getUrl());
        newEntity.setStart(this.entity.getStart());
        newEntity.setContentLength(this.entity.getContentLength());
        newEntity.setThreadId(threadId);
        newEntity.setId(this.entity.getId());
        Logger.log(StringDecoder.decode("") + newEntity);
        Logger.log(StringDecoder.decode("") + DownloadDatabase.getDao().update(newEntity));
    }

    /**
     * 取消此thread，线程停止
     */
    @Override
    public synchronized void cancel() {
        cancelled = true;
        // With no running thread there is nothing to interrupt, so the result is reported right
        // away.
        if (getThread() != null) {
            getThread().interrupt();
        } else {
            notifyResult(true);
        }
    }

    @Override
    public void run() {
        Logger.log(StringDecoder.decode("") + entity.getProgress());
        // A range whose progress already equals its length does nothing, so a retry after full
        // completion stops here.
        if (entity.getProgress() == entity.getContentLength() || cancelled || finished) {
            return;
        }
        InputStream inputStream = null;
        RandomAccessFile raf = null;
        boolean retry = false;
        try {
            // 文件流
            ResponseBody responseBody;
            // 检查是否使用缓存流
            if (task.getMode() == 1 && task.getCachedStream() != null) {
                inputStream = task.getCachedStream();
            } else {
                // 按范围请求数据
                responseBody =
                        HttpClientHolder.getClient().getRangeResponse(task.getUrl(), entity.getStart() + entity.getProgress(), entity.getStart() + entity.getContentLength()).body();
                inputStream = Objects.requireNonNull(responseBody).byteStream();
            }
            // 使用RandomAccessFile方便定位写入
            File file = new File(task.getDirectory(), task.getFileName());
            raf = new RandomAccessFile(file, StringDecoder.decode(""));
            // The file position matches the requested offset, so threads can write their separate
            // ranges into one shared file.
            raf.seek(entity.getStart() + entity.getProgress());
            // 缓冲区
            byte[] b = new byte[10240];
            int len;
            while ((len = inputStream.read(b)) != -1) {
                // Checked once per chunk, so cancel() takes effect within one 10240-byte buffer;
                // the finally block still saves progress.
                if (cancelled || finished) {
                    return;
                }
                raf.write(b, 0, len);
                task.notifyProgress(len);
                // Task and entity both advance by len, so the saved progress matches the bytes
                // actually written.
                entity.addProgress(len);
            }
            finished = true;
            Logger.log(StringDecoder.decode("") + b.length);
            notifyResult(true);
            Logger.log(StringDecoder.decode("") + isDone());
        } catch (Exception e) {
            Logger.log(StringDecoder.decode("") + e.getMessage());
            if (!StringDecoder.decode("").equals(e.getMessage())) {
                // The old value is compared before the increment, so counts 0 through 4 retry:
                // five retries, then an error.
                if (retryCount++ < 5) {
                    IoUtil.close(inputStream);
                    IoUtil.close(raf);
                    // The retry is deferred so the finally block closes the streams and saves
                    // progress before the rerun.
                    retry = true; // 重试（在 finally 之后）
                } else {
                    task.onError(ErrorCode.ERROR);
                }
            }
        } finally {
            // 关闭连接
            IoUtil.close(inputStream);
            IoUtil.close(raf);
            // Runs on every exit, including the early returns inside the loop.
            saveProgress();
            Logger.log(StringDecoder.decode("") + isDone());
            if (isDone()) {
                task.onThreadDone(threadId);
            }
        }
        if (retry) {
            // The retry calls run() recursively on the same thread and resumes from the updated
            // progress.
            this.run();
        }
    }
}
