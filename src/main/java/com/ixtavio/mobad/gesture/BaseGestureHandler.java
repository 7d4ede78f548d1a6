/*
 * Subclasses implement two hooks, and every public event method forwards to one of them with a
 * fixed event id. The progress-like methods pass current and total unchanged; for example,
 * onPlayTime(3000, 15000) becomes onTimeEvent(PLAY_TIME, 3000, 15000). All the other methods pass
 * the view and the caller's position array to onViewEvent. The type field and the enabled flag are
 * set here, but what they mean is left to subclasses.
 */
package com.ixtavio.mobad.gesture;

import android.view.View;

/**
 * Gesture and progress events of an ad view. Each event goes to one of the two hooks a handler
 * implements, with its event id.
 */
public abstract class BaseGestureHandler {
    /**
     * Distinct ids from 0 to 13. PROGRESS and PLAY_TIME reach onTimeEvent; every other id reaches
     * onViewEvent.
     */
    public static final int PROGRESS = 0, EXPOSE = 1, PLAY_TIME = 2, TOUCH_DOWN = 3, TOUCH_MOVE = 4, TOUCH_UP = 5,
            CLICK = 6, LONG_PRESS = 7, SWIPE = 8, SCROLL = 9, FLING = 10, PINCH = 11, ROTATE = 12, DOUBLE_TAP = 13;

    protected final int type;
    /**
     * The forwarding methods below do not read this flag, so a hook that should stay quiet while
     * disabled must check it itself.
     */
    protected boolean enabled = true;

    public BaseGestureHandler(int type) {
        this.type = type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** A progress-like event (PROGRESS, PLAY_TIME). */
    protected abstract void onTimeEvent(int event, long current, long total);

    /** A view event; position is the event's coordinates. */
    protected abstract void onViewEvent(int event, View view, int[] position);

    public void onProgress(long current, long total) { onTimeEvent(PROGRESS, current, total); }
    public void onPlayTime(long current, long total) { onTimeEvent(PLAY_TIME, current, total); }
    public void onExpose(View view, int[] position, boolean flag) { onViewEvent(EXPOSE, view, position); }
    /**
     * Each view event hands the hook the caller's own position array, so the hook sees any later
     * changes the caller makes to it.
     */
    public void onTouchDown(View view, int[] position) { onViewEvent(TOUCH_DOWN, view, position); }
    public void onTouchMove(View view, int[] position) { onViewEvent(TOUCH_MOVE, view, position); }
    public void onTouchUp(View view, int[] position) { onViewEvent(TOUCH_UP, view, position); }
    public void onClick(View view, int[] position) { onViewEvent(CLICK, view, position); }
    public void onLongPress(View view, int[] position) { onViewEvent(LONG_PRESS, view, position); }
    public void onSwipe(View view, int[] position) { onViewEvent(SWIPE, view, position); }
    public void onScroll(View view, int[] position) { onViewEvent(SCROLL, view, position); }
    public void onFling(View view, int[] position) { onViewEvent(FLING, view, position); }
    public void onPinch(View view, int[] position) { onViewEvent(PINCH, view, position); }
    public void onRotate(View view, int[] position) { onViewEvent(ROTATE, view, position); }
    public void onDoubleTap(View view, int[] position) { onViewEvent(DOUBLE_TAP, view, position); }
}
