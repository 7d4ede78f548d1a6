/*
 * Combines the base status reporting with the inherited message and logger contracts, and adds a
 * debug-report method. The silent2 instance implements every method by only writing to LogTool, so
 * callers can hold it in place of a real listener. Every tag and label passed to LogTool comes
 * from StringDecoder.decode on each call.
 */
package com.ixtavio.mobad.ad.report;

import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.mobad.ad.BaseLogger;
import com.ixtavio.mobad.ad.MessageListener;

import java.util.List;

import unnamed.StringDecoder;

/**
 * 可扩展的上报监听接口
 */
public interface ExtendedReportListener extends ReportListener, MessageListener, BaseLogger {

    /**
     * 仅记录日志的默认实现
     */
    ExtendedReportListener silent2 = new ExtendedReportListener() {
        @Override
        public void reportStatus(StatusInfo status) {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode(""), status);
        }

        @Override
        public void reportStatusDetail(StatusInfo status, ReportDetail details) {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode(""), status, StringDecoder.decode(""), details);
        }

        @Override
        public void reportBatch(List<ReportDetail> details) {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode(""), details);
        }

        @Override
        public void reportMessage(String message) {
            // The message is joined to the decoded label by string concatenation, so a null
            // message is logged as the text null.
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + message);
        }

        @Override
        public void reportDetails(Object... details) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            // A null varargs array, as from a call with a literal null, takes this branch and
            // appends a decoded placeholder instead.
            if (details == null) {
                builder.append(StringDecoder.decode(""));
            } else {
                builder.append(details);
            }
            LogTool.log(StringDecoder.decode(""), builder.toString());
        }

        @Override
        public void reportDebug(Object... detail) {
            // Builds the same kind of text as reportDetails, with each call starting a fresh
            // builder so nothing carries over between calls.
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            if (detail == null) {
                builder.append(StringDecoder.decode(""));
            } else {
                builder.append(detail);
            }
            LogTool.log(StringDecoder.decode(""), builder.toString());
        }
    };

    /**
     * 上报调试信息
     * @param details 明细信息
     */
    void reportDebug(Object... details);
}
