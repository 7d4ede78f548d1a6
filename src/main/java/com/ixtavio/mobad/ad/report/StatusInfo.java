/*
 * A mutable pair of a status code and a message, exposed both as public fields and through
 * setters.
 */
package com.ixtavio.mobad.ad.report;

import unnamed.StringDecoder;

/**
 * 状态信息
 */
public class StatusInfo {
    /*状态码*/
    public int code;
    /*状态描述信息*/
    public String message;

    public StatusInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // A null message is concatenated as the text null rather than failing.
        return StringDecoder.decode("") + code + StringDecoder.decode("") + message + "";
    }
}
