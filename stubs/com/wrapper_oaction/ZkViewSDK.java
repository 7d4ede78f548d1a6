/*
 * Stand-in for ZkViewSDK (a vendor's closed interactive-template renderer, not served). It builds a
 * plain view from the template file it is given: one text line per line of the file that names a KEY
 * (e.g. KEY_AD_TITLE), showing that key's value; updateView sets the keyed texts again. It calls back
 * the listener: shown on create, render fail when the file is missing, page click on a click of the
 * view, the named click action on a click of the KEY_AD_ACTION line, interaction type 0 on a long
 * press, and video start / pause on play / pause.
 */
package com.wrapper_oaction;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ZkViewSDK {
    public enum KEY {
        KEY_AD_TITLE, KEY_AD_DESC, KEY_AD_ACTION, KEY_AD_IMAGE, KEY_AD_IMAGE_LIST, KEY_AD_LOGO, KEY_VIDEO_EXTERNAL,
        KEY_APP_DEVELOPER, KEY_APP_VERSION, KEY_AD_ICON, KEY_VIDEO_PROGRESS_STEP
    }

    /** A touch on the view: where it went down and up. */
    public static class Event {
        public int downX, downY, upX, upY;
    }

    /** The view's callbacks. */
    public interface u6b1au8070u7e92u6b1au8070u6b1au7e92u8070u7e92u8070u8070 {
        void a(Map params, String target, int type, int position, int duration, Map extras);

        void a(Map params, String target, int type, int position, Map extras);

        void a(Map params, String target, int type, String message, Map extras);

        void a(Map params, String target, int type, Map extras);

        void a(Map params, String target, Event event, int interactionType, String detail, int value, Map extras);

        void a(Map params, String target, Event event, int type, Map extras);

        void a(Map params, String action, Event event, String detail, int type, Map extras);

        void a(Map params, String target, String detail, int type, Map extras);

        void a(Map params, String message, Map extras);

        void a(Map params, Map extras);

        void b(Map params, String target, int type, int position, int duration, Map extras);

        void c(Map params, String target, int type, int position, int duration, Map extras);
    }

    private static final class State {
        final String path;
        final HashMap<KEY, Object> params;
        final Map extras;
        final u6b1au8070u7e92u6b1au8070u6b1au7e92u8070u7e92u8070u8070 listener;
        final Event event = new Event();
        boolean muted;

        State(String path, HashMap<KEY, Object> params, Map extras, u6b1au8070u7e92u6b1au8070u6b1au7e92u8070u7e92u8070u8070 listener) {
            this.path = path;
            this.params = params;
            this.extras = extras;
            this.listener = listener;
        }
    }

    private static final ZkViewSDK INSTANCE = new ZkViewSDK();
    private final Map<View, State> states = new WeakHashMap<>();

    public static ZkViewSDK getInstance() {
        return INSTANCE;
    }

    public View createView(Context context, String templatePath, boolean debug, HashMap<KEY, Object> params, Map extras,
                           final u6b1au8070u7e92u6b1au8070u6b1au7e92u8070u7e92u8070u8070 listener) throws Exception {
        File file = new File(templatePath);
        if (!file.isFile()) {
            listener.a(params, templatePath, 0, extras);
            return null;
        }
        final LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final State state = new State(templatePath, params, extras, listener);
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            for (KEY key : KEY.values()) {
                if (key.name().equals(line.trim())) {
                    TextView text = new TextView(context);
                    text.setTag(key);
                    Object value = params.get(key);
                    text.setText(value == null ? "" : String.valueOf(value));
                    if (key == KEY.KEY_AD_ACTION) {
                        text.setOnClickListener(v -> listener.a(state.params, key.name(), state.event, String.valueOf(value), 0, state.extras));
                    }
                    root.addView(text);
                }
            }
        }
        root.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                state.event.downX = (int) e.getX();
                state.event.downY = (int) e.getY();
            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                state.event.upX = (int) e.getX();
                state.event.upY = (int) e.getY();
            }
            return false;
        });
        root.setOnClickListener(v -> listener.a(state.params, state.path, state.path, 0, state.extras));
        root.setOnLongClickListener(v -> {
            listener.a(state.params, state.path, state.event, 0, state.path, 0, state.extras);
            return true;
        });
        states.put(root, state);
        listener.a(params, extras);
        return root;
    }

    public void updateView(View view, HashMap<KEY, Object> params) {
        State state = states.get(view);
        for (Map.Entry<KEY, Object> e : params.entrySet()) {
            if (state != null) {
                state.params.put(e.getKey(), e.getValue());
            }
            View child = view.findViewWithTag(e.getKey());
            if (child instanceof TextView) {
                ((TextView) child).setText(e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
    }

    public void setMute(View view, boolean muted) {
        State state = states.get(view);
        if (state != null) {
            state.muted = muted;
        }
    }

    public void play(View view) {
        State state = states.get(view);
        if (state != null) {
            state.listener.a(state.params, state.path, 0, 0, 0, state.extras);
        }
    }

    public void pause(View view) {
        State state = states.get(view);
        if (state != null) {
            state.listener.b(state.params, state.path, 0, 0, 0, state.extras);
        }
    }

    public void destroy(View view) {
        states.remove(view);
    }
}
