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
}
