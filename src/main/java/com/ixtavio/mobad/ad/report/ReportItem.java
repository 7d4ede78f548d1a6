/*
 * Holds an immutable name and value pair; toString prints name=value, for example code=3, and a
 * null part prints as null.
 */
package com.ixtavio.mobad.ad.report;

/** One report entry. */
public class ReportItem {
    public final String name;
    public final String value;

    public ReportItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
