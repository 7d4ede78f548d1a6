/*
 * Logging helpers over android.util.Log. The simple overloads pass straight to Log.d, i, w, e or
 * wtf, and the short names, logException and warnThrowable are aliases for them. The varargs
 * debug, info, warn and error build one message in the private log and print it with Log.println
 * at the matching priority.
 */
package com.ixtavio.cmn.an.log;

import android.util.Log;

import java.util.Arrays;

/** Log facade of the common library over android.util.Log. */
public final class LogTool {
    private LogTool() {}

    public static void log(String tag, String msg, Object... extra) {
        // The extras are appended with no separator, so log("T", "sizes", 1, 2) prints sizes[1,
        // 2].
        Log.d(tag, extra == null || extra.length == 0 ? msg : msg + Arrays.deepToString(extra));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    /**
     * A call with a Throwable as the third argument picks this exact overload over the varargs
     * warn, so the trace goes through Log.w directly.
     */
    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void severe(String tag, String msg) {
        Log.wtf(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void d(String tag, String msg, Throwable t) {
        Log.d(tag, msg, t);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void logException(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void warnThrowable(String tag, String msg, Throwable t) {
        warn(tag, msg, t);
    }

    /** A message followed by its values; a trailing Throwable is logged as such. */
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

    /**
     * Joins msg and each argument with single spaces. For debug("T", "load", 3, ex) it prints load
     * 3, then a newline and the stack trace of ex.
     */
    private static void log(int level, String tag, String msg, Object... args) {
        StringBuilder text = new StringBuilder(String.valueOf(msg));
        Throwable th = null;
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                // Only a Throwable in last position is split off; one elsewhere is appended by its
                // toString.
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
        // A null or empty tag is replaced by ixtavio.
        Log.println(level, tag == null || tag.isEmpty() ? "ixtavio" : tag, text.toString());
    }
}
