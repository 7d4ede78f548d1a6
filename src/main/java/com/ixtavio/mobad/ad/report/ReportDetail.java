/*
 * Wraps one immutable text, and toString returns it unchanged so the detail prints as the text
 * itself.
 */
package com.ixtavio.mobad.ad.report;

/** Detail of a report. */
public class ReportDetail {
    public final String text;

    public ReportDetail(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
