/*
 * Receives view callbacks from ZkViewSDK and passes each one on to the listeners held by a
 * ZkAdLoader, writing a LogTool.debug line for every callback. Playback callbacks go straight to
 * the loader's showListener. Touch, click and failure callbacks go through three inner
 * dispatchers, which forward to the loader's adListener, adContainer and failListener. Every
 * listener field is read from the loader at the moment of the call, so listeners assigned after
 * this adapter is built are still reached. A null listener drops the event, but the log line is
 * still written.
 */
package com.ixtavio.mobad.touch;

import android.view.View;

import com.ixtavio.cmn.an.log.LogTool;
import com.wrapper_oaction.ZkViewSDK;

import java.util.Map;

import unnamed.StringDecoder;

public class ZkViewEventAdapter implements ZkViewSDK.u6b1au8070u7e92u6b1au8070u6b1au7e92u8070u7e92u8070u8070 {
    private final String adId;
    /**
     * Wall-clock milliseconds taken at construction; the elapsed values logged by the failure and
     * click callbacks are measured from here, not from any earlier callback.
     */
    private final long startTime;
    private final AdListener touchListener;
    private final AdContainer clickListener;
    private final FailListener pageListener;
    private final ZkAdLoader loader;

    /**
     * Builds the three dispatchers as inner instances bound to this adapter, so each of them
     * reaches the same loader through it.
     */
    public ZkViewEventAdapter(ZkAdLoader loader, String id) {
        this.loader = loader;
        this.adId = id;
        this.startTime = System.currentTimeMillis();
        this.touchListener = new TouchEventDispatcher();
        this.clickListener = new ClickEventDispatcher();
        this.pageListener = new PageEventDispatcher();
    }

    /**
     * Static accessor for the loader of a given adapter; a null adapter throws
     * NullPointerException when its field is read.
     */
    public static ZkAdLoader getLoader(ZkViewEventAdapter adapter) {
        return adapter.loader;
    }

    /**
     * Always returns four ints in the order down x, down y, up x, up y; a null event gives {0, 0,
     * 0, 0}, so callers never need their own null check.
     */
    private int[] toTouchArray(ZkViewSDK.Event event) {
        return event == null ? new int[4] : new int[]{event.downX, event.downY, event.upX, event.upY};
    }

    @Override
    public void a(Map params, String target, int type, int position, int duration, Map extras) {
        if (this.loader.showListener != null) {
            this.loader.showListener.onStart(position, duration);
        }

        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + target + StringDecoder.decode("") + type + StringDecoder.decode("") + position + StringDecoder.decode("") + duration + StringDecoder.decode("") + extras);
    }

    @Override
    public void a(Map params, String target, int type, int position, Map extras) {
        if (this.loader.showListener != null) {
            this.loader.showListener.onProgress(position);
        }

        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + target + StringDecoder.decode("") + type + StringDecoder.decode("") + position + StringDecoder.decode("") + extras);
    }

    @Override
    public void a(Map params, String target, int type, String message, Map extras) {
        if (this.loader.showListener != null) {
            this.loader.showListener.onError(message);
        }

        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + target + StringDecoder.decode("") + type + StringDecoder.decode("") + message + StringDecoder.decode("") + extras);
    }

    @Override
    public void a(Map params, String target, int type, Map extras) {
        // Elapsed time since construction; it is only logged and not passed to any listener.
        long elapsed = System.currentTimeMillis() - this.startTime;
        // Uses the no-argument failure path, which ends in failListener.onFail() on the loader if
        // that listener is set.
        this.pageListener.onFail();
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.adId + StringDecoder.decode("") + target + StringDecoder.decode("") + type + StringDecoder.decode("") + elapsed);
    }

    @Override
    public void a(Map params, String target, ZkViewSDK.Event event, int interactionType, String detail, int value, Map extras) {
        // The event must be non-null here, because its fields are read directly rather than
        // through toTouchArray.
        int[] coordinates = new int[]{event.downX, event.downY, event.upX, event.upY};
        // interactionType 0 calls onInteraction and 1 calls onSecondaryInteraction; any other
        // value is only logged. For example, a value of 2 reaches no listener.
        if (interactionType == 0) {
            this.touchListener.onInteraction(this.loader.view, coordinates);
        } else if (1 == interactionType) {
            this.touchListener.onSecondaryInteraction(this.loader.view, coordinates);
        }

        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.adId + StringDecoder.decode("") + target + StringDecoder.decode("") + interactionType + StringDecoder.decode("") + detail + StringDecoder.decode("") + value + StringDecoder.decode("") + coordinates + StringDecoder.decode("") + extras);
    }

    @Override
    public void a(Map params, String target, ZkViewSDK.Event event, int type, Map extras) {
        // The array from toTouchArray is used only in the log; this callback notifies no listener.
        int[] coordinates = this.toTouchArray(event);
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.adId + StringDecoder.decode("") + target + StringDecoder.decode("") + type + StringDecoder.decode("") + coordinates + StringDecoder.decode("") + extras);
    }

    @Override
    public void a(Map params, String action, ZkViewSDK.Event event, String detail, int type, Map extras) {
        int[] coordinates = this.toTouchArray(event);
        // A value of -1 means the action matched no known name, and the second switch then calls
        // no listener.
        byte eventIndex = -1;
        // The match has two stages: the hash picks one candidate name, and equals confirms it,
        // since different strings can share a hash. A non-null action is required because hashCode
        // is called on it.
        switch(action.hashCode()) {
        case -1037349779:
            if (action.equals(StringDecoder.decode(""))) {
                eventIndex = 4;
            }
            break;
        case -742120727:
            if (action.equals(StringDecoder.decode(""))) {
                eventIndex = 3;
            }
            break;
        case 897602042:
            if (action.equals(StringDecoder.decode(""))) {
                eventIndex = 1;
            }
            break;
        case 912245512:
            if (action.equals(StringDecoder.decode(""))) {
                eventIndex = 5;
            }
            break;
        case 1714813235:
            if (action.equals(StringDecoder.decode(""))) {
                eventIndex = 2;
            }
            break;
        case 1830545725:
            if (action.equals(StringDecoder.decode(""))) {
                eventIndex = 0;
            }
        }

        // Indices 0, 1 and 2 all lead to onClick; 3 leads to onButtonClick, 4 to onAreaClick and 5
        // to onExtraClick. The loader's current view and the coordinates are passed along
        // unchanged.
        switch(eventIndex) {
        case 0:
        case 1:
        case 2:
            this.touchListener.onClick(this.loader.view, coordinates);
            break;
        case 3:
            this.touchListener.onButtonClick(this.loader.view, coordinates);
            break;
        case 4:
            this.touchListener.onAreaClick(this.loader.view, coordinates);
            break;
        case 5:
            this.touchListener.onExtraClick(this.loader.view, coordinates);
        }

        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.adId + StringDecoder.decode("") + action + StringDecoder.decode("") + detail + StringDecoder.decode("") + type + StringDecoder.decode("") + coordinates + StringDecoder.decode("") + extras);
    }

    @Override
    public void a(Map params, String target, String detail, int type, Map extras) {
        long elapsed = System.currentTimeMillis() - this.startTime;
        this.clickListener.onClick();
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.adId + StringDecoder.decode("") + target + StringDecoder.decode("") + detail + StringDecoder.decode("") + type + StringDecoder.decode("") + elapsed + StringDecoder.decode("") + extras);
    }

    @Override
    public void a(Map params, String message, Map extras) {
        this.pageListener.onFail(message);
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.adId + StringDecoder.decode("") + message);
    }

    @Override
    public void a(Map params, Map extras) {
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.adId + StringDecoder.decode("") + extras);
    }

    @Override
    public void b(Map params, String target, int type, int position, int duration, Map extras) {
        if (this.loader.showListener != null) {
            this.loader.showListener.onPause(position, duration);
        }

        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + target + StringDecoder.decode("") + type + StringDecoder.decode("") + position + StringDecoder.decode("") + duration + StringDecoder.decode("") + extras);
    }

    @Override
    public void c(Map params, String target, int type, int position, int duration, Map extras) {
        if (this.loader.showListener != null) {
            this.loader.showListener.onComplete(position, duration);
        }

        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + target + StringDecoder.decode("") + type + StringDecoder.decode("") + position + StringDecoder.decode("") + duration + StringDecoder.decode("") + extras);
    }

    /**
     * Forwards both onFail overloads to the loader's failListener, checking it for null on every
     * call rather than once at construction.
     */
    public class PageEventDispatcher implements FailListener {
        @Override
        public void onFail() {
            if (ZkViewEventAdapter.this.loader.failListener != null) {
                ZkViewEventAdapter.this.loader.failListener.onFail();
            }

        }

        @Override
        public void onFail(String message) {
            if (ZkViewEventAdapter.this.loader.failListener != null) {
                ZkViewEventAdapter.this.loader.failListener.onFail(message);
            }

        }
    }

    /**
     * Relays onClick to the loader's adContainer when one is set.
     */
    public class ClickEventDispatcher implements AdContainer {
        @Override
        public void onClick() {
            if (ZkViewEventAdapter.this.loader.adContainer != null) {
                ZkViewEventAdapter.this.loader.adContainer.onClick();
            }

        }
    }

    /**
     * Each of the six methods passes the view and coordinates unchanged to the method of the same
     * name on the loader's adListener, and does nothing while that listener is null.
     */
    public class TouchEventDispatcher implements AdListener {
        @Override
        public void onClick(View view, int[] coordinates) {
            if (ZkViewEventAdapter.this.loader.adListener != null) {
                ZkViewEventAdapter.this.loader.adListener.onClick(view, coordinates);
            }

        }

        @Override
        public void onButtonClick(View view, int[] coordinates) {
            if (ZkViewEventAdapter.this.loader.adListener != null) {
                ZkViewEventAdapter.this.loader.adListener.onButtonClick(view, coordinates);
            }

        }

        @Override
        public void onAreaClick(View view, int[] coordinates) {
            if (ZkViewEventAdapter.this.loader.adListener != null) {
                ZkViewEventAdapter.this.loader.adListener.onAreaClick(view, coordinates);
            }

        }

        @Override
        public void onExtraClick(View view, int[] coordinates) {
            if (ZkViewEventAdapter.this.loader.adListener != null) {
                ZkViewEventAdapter.this.loader.adListener.onExtraClick(view, coordinates);
            }

        }

        @Override
        public void onInteraction(View view, int[] coordinates) {
            if (ZkViewEventAdapter.this.loader.adListener != null) {
                ZkViewEventAdapter.this.loader.adListener.onInteraction(view, coordinates);
            }

        }

        @Override
        public void onSecondaryInteraction(View view, int[] coordinates) {
            if (ZkViewEventAdapter.this.loader.adListener != null) {
                ZkViewEventAdapter.this.loader.adListener.onSecondaryInteraction(view, coordinates);
            }

        }
    }
}
