package com.ixtavio.mobad.provider.record;

import android.content.Context;

/** Stand-in for the maker's record provider: the time of the last daily statistics report, in SharedPreferences. */
public class RecordClient {
    private static final String PREFS = "ixtavio_record";
    private static final String KEY = "last_report_time";
    private final Context context;

    public RecordClient(Context context) {
        this.context = context;
    }

    public long getLastReportTime() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY, 0);
    }

    public void setLastReportTime(long time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(KEY, time).apply();
    }
}
