/*
 * Builds one tracking URL per hit and sends it as a GET on the shared thread pool. The URL is the
 * configured base address, then the event name as a path segment, then each non-null parameter as
 * a query parameter. sendExposure and sendClick both fill the same fixed parameter set through
 * trackParams, and other classes can call send directly with their own event and map. The single
 * instance holds no state of its own; the server address is static and read once at the start of
 * each send.
 */
package com.ixtavio.mobad.core;

import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.cmn.an.text.StringTool;

import android.net.Uri;

import com.ixtavio.cmn.an.threadpool.ThreadPoolTool;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends the SDK's tracking hits (GET {server}/{event}?params) to the ad reporting server.
 * The server's address is a setting: {@link #setServerUrl}, or the system property mobad.report.url.
 */
public final class ReportManager {
    private static final String TAG = "ReportManager";
    /**
     * Volatile so that a thread leaving the double-checked lock in getInstance never sees a
     * half-built instance.
     */
    private static volatile ReportManager instance;
    /**
     * Read once, when the class loads. If the property is unset, the empty default makes every
     * send drop its hit until setServerUrl is given an address.
     */
    private static volatile String serverUrl = System.getProperty("mobad.report.url", "");

    private ReportManager() {}

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static, so it affects every later send. A null or empty url makes later hits drop. Hits that
     * are already queued keep the URL they were built with.
     */
    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public void sendExposure(String traceId, String dspId, int adPositionId, long adIdt, String ecs, String tag, long realPrice, String extra) {
        send("exposure", trackParams(traceId, dspId, adPositionId, adIdt, ecs, tag, realPrice, extra));
    }

    public void sendClick(String traceId, String dspId, int adPositionId, long adIdt, String ecs, String tag, long realPrice, String extra) {
        send("click", trackParams(traceId, dspId, adPositionId, adIdt, ecs, tag, realPrice, extra));
    }

    /**
     * The LinkedHashMap keeps insertion order, so the query string lists the keys in this order.
     * Numbers become decimal text; for example, adPositionId 5 gives posId=5. Null strings stay in
     * the map and are skipped by send.
     */
    private static Map<String, String> trackParams(String traceId, String dspId, int adPositionId, long adIdt, String ecs, String tag, long realPrice, String extra) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("traceId", traceId);
        p.put("dspId", dspId);
        p.put("posId", String.valueOf(adPositionId));
        p.put("adIdt", String.valueOf(adIdt));
        p.put("ecs", ecs);
        p.put("tag", tag);
        p.put("price", String.valueOf(realPrice));
        p.put("extra", extra);
        return p;
    }

    /** Sends one hit in the background; null values are left out. */
    public void send(final String event, Map<String, String> params) {
        // Copied to a local so one send uses a single address even if setServerUrl runs at the
        // same time.
        String base = serverUrl;
        if (StringTool.isNullOrEmpty(base)) {
            LogTool.warn(TAG, "no report server, dropped " + event);
            return;
        }
        Uri.Builder builder = Uri.parse(base).buildUpon().appendPath(event);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        final String url = builder.build().toString();
        ThreadPoolTool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    // getResponseCode performs the request. The body is never read and the status
                    // is only logged, so a non-2xx reply counts as sent.
                    LogTool.debug(TAG, "report " + event + " " + conn.getResponseCode());
                    conn.disconnect();
                } catch (Exception e) {
                    // Any failure is logged and the hit is lost; it is not retried.
                    LogTool.warn(TAG, "report failed " + event, e);
                }
            }
        });
    }
}
