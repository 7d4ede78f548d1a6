package com.ixtavio.mobad.provider.statistic;

import android.content.Context;

import com.ixtavio.mobad.provider.record.RecordClient;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the maker's statistics upload: POSTs each event's JSON to the loopback {@link StatisticServer}
 * (/report/&lt;target&gt;, the daily report to /default, which it records in {@link RecordClient}).
 */
public class StatisticClient {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final Context context;
    private final StatisticModelIdentify identify;

    public StatisticClient(Context context, StatisticModelIdentify identify) {
        this.context = context;
        this.identify = identify;
    }

    public boolean report(String target, String json) throws Exception {
        return post("/report/" + target + "?model=" + identify.modelId, json);
    }

    public boolean reportDefault(String json) throws Exception {
        boolean sent = post("/default?model=" + identify.modelId, json);
        if (sent) {
            new RecordClient(context).setLastReportTime(System.currentTimeMillis());
        }
        return sent;
    }

    private boolean post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(StatisticServer.shared().url() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return response.isSuccessful();
        }
    }
}
