/*
 * Declares the logging calls used by the ad code, adding to those inherited from BaseLogger and
 * AdLogs.Sink. It also supplies EMPTY, a ready-made implementation. Each EMPTY method turns its
 * arguments into one message and passes it, with a tag, to LogTool.log.
 */
package com.ixtavio.mobad.ad.log;

import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.mobad.ad.AdLogs;
import com.ixtavio.mobad.ad.BaseLogger;

import java.util.Arrays;

import unnamed.StringDecoder;

/**
 * 统一的日志输出接口
 */
public interface Logger extends BaseLogger, AdLogs.Sink {
    /**
     * One shared instance with no state, usable anywhere a Logger is required.
     */
    Logger EMPTY = new Logger() {

        @Override
        public void logNumber(long param) {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + param);
        }

        @Override
        public void logLongValue(long longValue) {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + longValue);
        }

        @Override
        public void logTag(String tag) {
            // A null tag is replaced by a fallback text before it is logged.
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + (tag == null ? StringDecoder.decode("") : tag));
        }

        @Override
        public void logSeparator() {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        @Override
        public void logBlank() {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        @Override
        public void logCodeMessage(int code, String message) {
            // The code and message are joined with a separator text; a null message prints as
            // "null" through string concatenation.
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + message);
        }

        @Override
        public void logStart() {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        @Override
        public void logEnd() {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        @Override
        public void logFlush() {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        @Override
        public void logText(String text) {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + text);
        }

        @Override
        public void logObjects(Object... paramObjects) {
            // Arrays.toString prints each element with its own toString, while a null array gets a
            // fallback text instead.
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + (paramObjects == null ? StringDecoder.decode("") : Arrays.toString(paramObjects)));
        }

        @Override
        public void logDivider() {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    };
    @Override
    void logNumber(long longValue);

    void logLongValue(long longValue);

    void logTag(String tag);

    void logSeparator();

    void logStart();

    void logEnd();

    void logFlush();
}
