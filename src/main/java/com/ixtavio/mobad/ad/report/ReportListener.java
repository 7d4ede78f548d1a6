/*
 * Defines the three base reporting calls: a single status, a status with one detail, and a batch
 * of details. The silent instance only passes each argument to LogTool under a decoded tag, with
 * no null checks of its own. The extended listener builds on this contract.
 */
package com.ixtavio.mobad.ad.report;

import com.ixtavio.cmn.an.log.LogTool;

import java.util.List;

import unnamed.StringDecoder;

/**
 * 基础的上报监听接口
 */
public interface ReportListener {

    /**
     * 仅记录日志的默认实现
     */
    ReportListener silent = new ReportListener() {

        @Override
        public void reportStatus(StatusInfo status) {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode(""), status);
        }

        @Override
        public void reportStatusDetail(StatusInfo status, ReportDetail detail) {
            // Status and detail go to LogTool as separate arguments, each preceded by a decoded
            // label.
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode(""), status, StringDecoder.decode(""), detail);
        }

        @Override
        public void reportBatch(List<ReportDetail> details) {
            LogTool.log(StringDecoder.decode(""), StringDecoder.decode(""), details);
        }
    };

    /**
     * 上报状态
     * @param statusInfo 状态信息
     */
    void reportStatus(StatusInfo statusInfo);

    /**
     * 上报状态详情
     * @param statusInfo 状态信息
     * @param detail 明细信息
     */
    void reportStatusDetail(StatusInfo statusInfo, ReportDetail detail);

    /**
     * 上报明细列表
     * @param details 明细信息
     */
    void reportBatch(List<ReportDetail> details);
}
