/*
 * Narrows the generic result listener to ReportItem and adds per-item calls for plain,
 * status-paired, failed, succeeded and skipped items. The silent instance logs each call through
 * LogTool. For a null item or status it puts a decoded placeholder in the text, so those arguments
 * never make it fail.
 */
package com.ixtavio.mobad.ad.report;

import com.ixtavio.cmn.an.log.LogTool;

import java.util.List;

import unnamed.StringDecoder;

/**
 * 带条目类型的上报监听接口
 */
public interface ItemListener extends ResultListener<ReportItem> {

    /**
     * 仅记录日志的默认实现
     */
    ItemListener silent = new ItemListener() {

        @Override
        public void reportItem(ReportItem item) {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + (item == null ? StringDecoder.decode("") : item));
        }

        // reportItems and reportCodeMessage carry @Override without being declared here, so they
        // come from ResultListener or its supertypes.
        @Override
        public void reportItems(List<ReportItem> items) {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode(""), items);
        }

        @Override
        public void reportStatusItem(StatusInfo statusInfo, ReportItem item) {
            // The null check on statusInfo is required here, since calling toString on a null
            // reference would throw NullPointerException; the item check only changes the logged
            // text.
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + (statusInfo == null ? StringDecoder.decode("") : statusInfo.toString()) + StringDecoder.decode("") + (item == null ? StringDecoder.decode("") : item));
        }

        @Override
        public void reportFailure(ReportItem item) {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + (item == null ? StringDecoder.decode("") : item));
        }

        @Override
        public void reportSuccess(ReportItem item) {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + (item == null ? StringDecoder.decode("") : item));
        }

        @Override
        public void reportSkip(ReportItem item) {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + (item == null ? StringDecoder.decode("") : item));
        }

        @Override
        public void reportCodeMessage(int code, String message) {
            // Code and message are concatenated directly, so a null message shows as the text
            // null.
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + message);
        }
    };

    /**
     * 上报单个条目信息
     * @param item 条目
     */
    void reportItem(ReportItem item);

    /**
     * 上报状态和条目信息
     * @param statusInfo 状态信息
     * @param item 条目信息
     */
    void reportStatusItem(StatusInfo statusInfo, ReportItem item);

    /**
     * 上报条目失败
     * @param item 条目
     */
    void reportFailure(ReportItem item);
    /**
     * 上报条目成功
     * @param item 条目
     */
    void reportSuccess(ReportItem item);
    /**
     * 上报条目跳过
     * @param item 条目
     */
    void reportSkip(ReportItem item);
}
