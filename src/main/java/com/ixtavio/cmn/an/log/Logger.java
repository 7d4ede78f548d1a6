package com.ixtavio.cmn.an.log;

import android.util.Log;

/** The SDK's second log facade, the same as {@link LogTool}. */
public final class Logger {
    private static final String TAG = "ixtavio";

    private Logger() {}

    public static void debug(String tag, String msg, Object... args) {
        log(Log.DEBUG, tag, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        log(Log.INFO, tag, msg, args);
    }

    public static void warn(String tag, String msg, Object... args) {
        log(Log.WARN, tag, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        log(Log.ERROR, tag, msg, args);
    }

    static void log(int level, String tag, String msg, Object... args) {
        StringBuilder text = new StringBuilder(String.valueOf(msg));
        Throwable th = null;
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (i == args.length - 1 && args[i] instanceof Throwable) {
                    th = (Throwable) args[i];
                } else {
                    text.append(' ').append(args[i]);
                }
            }
        }
        if (th != null) {
            text.append('\n').append(Log.getStackTraceString(th));
        }
        Log.println(level, tag == null || tag.isEmpty() ? TAG : tag, text.toString());
    }
}
