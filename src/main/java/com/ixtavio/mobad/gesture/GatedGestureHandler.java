/*
 * Gates each gesture, exposure and playback callback on the inherited enabled flag before handing
 * it to the same method in BaseGestureHandler. Each override tests the flag first, writes a debug
 * log entry and returns when it is false, and otherwise forwards its arguments unchanged through
 * super. The flag is only read here, on every call, so whichever code toggles it in the base class
 * decides which events get through from then on.
 */
package com.ixtavio.mobad.gesture;

import android.view.View;

import com.ixtavio.cmn.an.log.LogTool;

import unnamed.StringDecoder;

/**
 * Passes each event on to the base handler only while it is enabled;
 * otherwise the event is logged and dropped.
 */
public abstract class GatedGestureHandler extends BaseGestureHandler {
    /**
     * The int goes straight to the base constructor; this class adds no fields of its own.
     */
    public GatedGestureHandler(int i) {
        super(i);
    }

    @Override
    public void onProgress(long current, long total) {
        // The flag is checked per call rather than cached, so a change to enabled affects the very
        // next progress update.
        if (!this.enabled) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        super.onProgress(current, total);
    }

    @Override
    public void onExpose(View view, int[] position, boolean flag) {
        if (!this.enabled) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        super.onExpose(view, position, flag);
    }

    @Override
    public void onPlayTime(long current, long total) {
        if (!this.enabled) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        super.onPlayTime(current, total);
    }

    @Override
    public void onTouchDown(View view, int[] position) {
        if (!this.enabled) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        super.onTouchDown(view, position);
    }

    @Override
    public void onTouchMove(View view, int[] position) {
        if (!this.enabled) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        super.onTouchMove(view, position);
    }

    @Override
    public void onTouchUp(View view, int[] position) {
        if (!this.enabled) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        super.onTouchUp(view, position);
    }

    @Override
    public void onClick(View view, int[] position) {
        if (!this.enabled) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        super.onClick(view, position);
    }

    @Override
    public void onLongPress(View view, int[] position) {
        if (!this.enabled) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        super.onLongPress(view, position);
    }

    @Override
    public void onSwipe(View view, int[] position) {
        if (!this.enabled) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        super.onSwipe(view, position);
    }

    @Override
    public void onScroll(View view, int[] position) {
        if (!this.enabled) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        super.onScroll(view, position);
    }

    @Override
    public void onFling(View view, int[] position) {
        if (!this.enabled) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        super.onFling(view, position);
    }

    @Override
    public void onPinch(View view, int[] position) {
        if (!this.enabled) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        super.onPinch(view, position);
    }

    @Override
    public void onRotate(View view, int[] position) {
        if (!this.enabled) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        super.onRotate(view, position);
    }

    @Override
    public void onDoubleTap(View view, int[] position) {
        if (!this.enabled) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        super.onDoubleTap(view, position);
    }
}
