package unnamed;

/** A named piece of work run on its own thread, with a result it reports when done. */
public abstract class DownloadWorker implements Runnable {
    private final String name;
    private volatile Thread thread;
    private volatile boolean result;

    public DownloadWorker(String name) {
        this.name = name;
    }

    public synchronized void start() {
        thread = new Thread(this, name);
        thread.start();
    }

    public Thread getThread() {
        return thread;
    }

    public void notifyResult(boolean result) {
        this.result = result;
    }

    /** True once the work has reported its result as done. */
    public boolean isDone() {
        return result;
    }

    /** Waits up to {@code millis} for the thread to end; returns the result. */
    public boolean join(long millis) {
        Thread t = thread;
        if (t != null) {
            try {
                t.join(millis);
            } catch (InterruptedException e) {
                onInterrupted(e);
            }
        }
        return result;
    }

    public void cancel() {
        Thread t = thread;
        if (t != null) {
            t.interrupt();
        }
    }

    public void onInterrupted(InterruptedException e) {
    }
}
