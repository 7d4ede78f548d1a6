package com.ixtavio.mobad.preload;

/** Tells the task that PreloadTask$2's wait was interrupted. */
public class PreloadTask$2$2 implements Runnable {
    private final PreloadTask$2 this$1;

    public PreloadTask$2$2(PreloadTask$2 outer) {
        this.this$1 = outer;
    }

    @Override
    public void run() {
        this$1.this$0.fail(this$1.val$name);
    }
}
