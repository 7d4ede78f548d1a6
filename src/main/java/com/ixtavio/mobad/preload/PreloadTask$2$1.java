package com.ixtavio.mobad.preload;

/** Hands the outcome of PreloadTask$2's wait to the task. */
public class PreloadTask$2$1 implements Runnable {
    private final PreloadTask$2 this$1;
    private final boolean finishedInTime;

    public PreloadTask$2$1(PreloadTask$2 outer, boolean finishedInTime) {
        this.this$1 = outer;
        this.finishedInTime = finishedInTime;
    }

    @Override
    public void run() {
        this$1.this$0.finish(this$1.val$name, this$1.val$list, finishedInTime);
    }
}
