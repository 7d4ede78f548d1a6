package com.ixtavio.cmn.an.log;

/** Static log facade of the common library (same lines as LogTool). */
public final class Logger {
    private Logger() {}

    public static void debug(String tag, String msg) {
        LogTool.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogTool.info(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogTool.error(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        LogTool.error(tag, msg, t);
    }

    /** A message followed by its values; a trailing Throwable is logged as such. */
    public static void debug(String tag, String msg, Object... args) {
        LogTool.debug(tag, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        LogTool.info(tag, msg, args);
    }

    public static void warn(String tag, String msg, Object... args) {
        LogTool.warn(tag, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        LogTool.error(tag, msg, args);
    }
}
