/*
 * Builds statistic events as JSON objects and sends them through a statistic client. Subclasses
 * supply the module name used as the report target and a channel code. Each report method starts
 * from buildBaseJson, which gathers app, device, environment and control-manager fields, then adds
 * its own keyed values. It then hands the object to dispatchJson, which posts it to the thread
 * pool so sending happens off the caller's thread. initialize must run first, because it creates
 * both clients and sets the app id, model id and scene type that events carry. reportDailyIfDue
 * limits one event to once per 24 hours, using a timestamp kept in memory and seeded from the
 * record client.
 */
package com.ixtavio.mobad.service.report;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.cmn.an.thread.ThreadPoolTool;
import com.ixtavio.cmn.utils.StringDigest;
import com.ixtavio.mobad.provider.statistic.StatisticModelIdentify;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * Base class that builds statistic event JSON and hands it to the statistic provider.
 */
public abstract class EventReporter {
    /**
     * Set by initialize and used for the package name and device context info; null before that.
     */
    private Context context;
    private String appId;
    /**
     * Written into most events as a decimal string, and also into the statistic client identity.
     */
    private int modelId;
    private int sceneType;
    private String traceId;
    /**
     * Both clients are created in initialize and stay null until then; dispatchJson and
     * reportDailyIfDue test for null at send time, so early reports are dropped with a log line.
     */
    private com.ixtavio.mobad.provider.record.RecordClient recordProvider;
    private com.ixtavio.mobad.provider.statistic.StatisticClient statisticProvider;
    /**
     * Volatile because the caller's thread reads it in the fast check of reportDailyIfDue while a
     * pool thread writes it; 0 means it has not yet been loaded from the record client.
     */
    private volatile long lastReportTime = 0;

    /**
     * Returns null or empty input unchanged; otherwise URL-encodes it with the decoded charset
     * name, falling back to an empty string if encoding throws.
     */
    private String urlEncode(String traceId) {
        if (TextUtils.isEmpty(traceId)) {
            return traceId;
        }

        String encode = "";
        try {
            encode = URLEncoder.encode(traceId, StringDecoder.decode(""));
        } catch (Exception e) {
        }
        return encode;
    }

    /**
     * Must precede any report call; a second call replaces both clients and the stored identity
     * fields.
     */
    public void initialize(Context context, String appId, int modelId, int sceneType) {
        this.context = context;
        this.appId = appId;
        this.modelId = modelId;
        this.sceneType = sceneType;
        // The client identity combines the model id as text, for example 7 becomes "7", with the
        // SDK's primary and secondary ids.
        this.statisticProvider = new com.ixtavio.mobad.provider.statistic.StatisticClient(context,
                new StatisticModelIdentify(modelId + "", com.ixtavio.cmn.sdk.CmnSdkInfo.getPrimaryId(),
                        com.ixtavio.cmn.sdk.CmnSdkInfo.getSecondaryId()));
        this.recordProvider = new com.ixtavio.mobad.provider.record.RecordClient(context);
    }

    /**
     * Used by dispatchJson as the report target for every event it sends.
     */
    public abstract String getModuleName();

    /**
     * Drops the event with a log line when sessionId is null or empty; the status int is sent as a
     * string, for example 3 becomes "3".
     */
    public void reportStatus(String sessionId, int status) {
        if (TextUtils.isEmpty(sessionId)) {
            LogTool.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        try {
            JSONObject baseJson = buildBaseJson();
            baseJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            baseJson.put(StringDecoder.decode(""), sessionId);
            baseJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            baseJson.put(StringDecoder.decode(""), String.valueOf(status));
            baseJson.put(StringDecoder.decode(""), modelId + "");
            dispatchJson(baseJson);
        } catch (Exception e) {
            LogTool.info(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    /**
     * Tags the event through putTraceId with a fixed decoded value, and records the literal 2
     * under one key.
     */
    public void reportResult(String type, String extra) {
        try {
            JSONObject json = buildBaseJson();
            putTraceId(json, StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), modelId + "");
            json.put(StringDecoder.decode(""), type);
            json.put(StringDecoder.decode(""), extra);
            json.put(StringDecoder.decode(""), 2);
            dispatchJson(json);
        } catch (Exception e) {
            LogTool.info(StringDecoder.decode(""), "", e);
        }
    }

    /**
     * Counts are stored as JSON numbers while modelId is stored as a string; the literals 1 and 0
     * fill two fixed fields.
     */
    public void reportCount(String countId, String reportId, int articleId, int successCount, int failedCount) {
        try {
            JSONObject json = buildBaseJson();
            putTraceId(json, StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), countId);
            json.put(StringDecoder.decode(""), appId);
            json.put(StringDecoder.decode(""), modelId + "");
            json.put(StringDecoder.decode(""), 1);
            json.put(StringDecoder.decode(""), reportId);
            json.put(StringDecoder.decode(""), 0);
            json.put(StringDecoder.decode(""), successCount);
            json.put(StringDecoder.decode(""), failedCount);
            json.put(StringDecoder.decode(""), articleId);
            dispatchJson(json);
        } catch (Exception e) {
            LogTool.info(StringDecoder.decode(""), "", e);
        }
    }

    /**
     * Null errorMessage and errorCode become empty strings, so those keys are always present.
     */
    public void reportDetail(String stateId, String errorCode, int startTime, long endTime, String errorMessage, long streamType, String eventCode) {
        try {
            JSONObject json = buildBaseJson();
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), stateId);
            json.put(StringDecoder.decode(""), endTime);
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), modelId + "");
            json.put(StringDecoder.decode(""), startTime);
            // The message is URL-encoded, so spaces and reserved characters survive being placed
            // in a query-style payload.
            json.put(StringDecoder.decode(""), urlEncode(errorMessage == null ? "" : errorMessage));
            json.put(StringDecoder.decode(""), errorCode == null ? "" : errorCode);
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), streamType);
            // eventCode is digested twice rather than sent raw; null or empty yields an empty
            // string.
            json.put(StringDecoder.decode(""), encodeTwice(eventCode));

            dispatchJson(json);
        } catch (Exception e) {
            LogTool.info(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    /**
     * Passes arguments to reportFullEvent by position: errorCode lands in requestType, startTime
     * in httpCode, endTime in requestId, errorMessage in sessionId, streamType in processTime and
     * eventCode in stageInfo, with a fixed decoded string as the second argument.
     */
    public void reportDetailDefault(String parseId, String errorCode, int startTime, long endTime,
        String errorMessage, long streamType, String eventCode) {
        reportFullEvent(parseId, StringDecoder.decode(""), errorCode, startTime, endTime, errorMessage, streamType, eventCode);
    }

    /**
     * Same positional mapping as reportDetailDefault, except that createId supplies the second
     * argument.
     */
    public void reportDetailSwapped(String parseId, String errorCode, int startTime, long endTime,
        String errorMessage, String createId, long streamType, String eventCode) {
        reportFullEvent(parseId, createId, errorCode, startTime, endTime, errorMessage, streamType, eventCode);
    }

    /**
     * Shared by both reportDetail variants; null requestType and sessionId become empty strings
     * before storing.
     */
    private void reportFullEvent(String dedupId, String processTimeout, String requestType, int httpCode,
        long requestId, String sessionId, long processTime, String stageInfo) {
        try {
            JSONObject json = buildBaseJson();
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), dedupId);
            json.put(StringDecoder.decode(""), requestId);
            json.put(StringDecoder.decode(""), processTimeout);
            json.put(StringDecoder.decode(""), modelId + "");
            json.put(StringDecoder.decode(""), requestType == null ? "" : requestType);
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // httpCode is stored as text, for example 404 becomes "404".
            json.put(StringDecoder.decode(""), httpCode + "");
            json.put(StringDecoder.decode(""), urlEncode(sessionId == null ? "" : sessionId));
            json.put(StringDecoder.decode(""), processTime);
            json.put(StringDecoder.decode(""), encodeTwice(stageInfo));

            dispatchJson(json);
        } catch (Exception e) {
            LogTool.info(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    /**
     * Follows the reportDetail layout: value is URL-encoded, null resultInfo becomes an empty
     * string, and retryCount is digested twice.
     */
    public void reportDetailEx(String attemptId, String resultInfo, int processTimeout, long maxAttempts, String value, String httpCode, long requestType, String retryCount) {
        try {
            JSONObject json = buildBaseJson();
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), attemptId);
            json.put(StringDecoder.decode(""), maxAttempts);
            json.put(StringDecoder.decode(""), httpCode);
            json.put(StringDecoder.decode(""), processTimeout);
            json.put(StringDecoder.decode(""), modelId + "");
            json.put(StringDecoder.decode(""), urlEncode(value == null ? "" : value));
            json.put(StringDecoder.decode(""), resultInfo == null ? "" : resultInfo);
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), requestType);
            json.put(StringDecoder.decode(""), encodeTwice(retryCount));

            dispatchJson(json);
        } catch (Exception e) {
            LogTool.info(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    /**
     * Uses the same trace and id fields as reportCount; failed and success counts are stored as
     * numbers.
     */
    public void reportProgress(String countId, String reportId, int articleId, String maxCount, int successCount, int failedCount, int currentCount) {
        try {
            JSONObject json = buildBaseJson();
            putTraceId(json, StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), countId);
            json.put(StringDecoder.decode(""), appId);
            json.put(StringDecoder.decode(""), modelId + "");
            json.put(StringDecoder.decode(""), 1);
            json.put(StringDecoder.decode(""), reportId);
            json.put(StringDecoder.decode(""), articleId);
            json.put(StringDecoder.decode(""), failedCount);
            json.put(StringDecoder.decode(""), successCount);

            dispatchJson(json);
        } catch (Exception e) {
            LogTool.info(StringDecoder.decode(""), "", e);
        }
    }

    /**
     * Unlike the other reports, this sends to the caller-supplied targetName instead of
     * getModuleName.
     */
    public void reportAsync(final String key, final String fieldA, final String fieldB, final String fieldC,
        final String fieldD, final String targetName, final String fieldE) {
        // The whole build, including buildBaseJson, runs on the pool, so the calling thread never
        // touches the device or context lookups.
        ThreadPoolTool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject commonJson = buildBaseJson();
                    putTraceId(commonJson, StringDecoder.decode(""));
                    putExtraFields(commonJson, key);
                    commonJson.put(StringDecoder.decode(""), fieldB);
                    commonJson.put(StringDecoder.decode(""), fieldA);
                    commonJson.put(StringDecoder.decode(""), fieldC);
                    commonJson.put(StringDecoder.decode(""), context.getPackageName());
                    putValueFields(commonJson, fieldD);
                    putModelIdFields(commonJson);
                    commonJson.put(StringDecoder.decode(""), fieldE);
                    LogTool.info(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            commonJson);
                    // There is no null test on the client here; if initialize has not run, the
                    // resulting exception is caught and logged at debug level.
                    statisticProvider.report(targetName, commonJson.toString());
                } catch (Exception e) {
                    LogTool.debug(StringDecoder.decode(""), "", e);
                }
            }
        });
    }

    /**
     * traceId is written under one fixed key, then model id fields are added, then each map entry.
     */
    public void reportMap(String traceId, Map<String, String> event) {
        try {
            JSONObject commonJson = buildBaseJson();
            commonJson.put(StringDecoder.decode(""), traceId);
            putModelIdFields(commonJson);
            if (event != null && !event.isEmpty()) {
                for (Map.Entry<String, String> entry : event.entrySet()) {
                    if (entry == null) continue;
                    // JSONObject.put replaces an existing mapping, so a map key equal to a base
                    // field overrides it.
                    commonJson.put(entry.getKey(), entry.getValue());
                }
            }
            dispatchJson(commonJson);
        } catch (Exception e) {
            LogTool.info(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    /**
     * Sends only the map's entries, without base fields; a null or empty map is logged and
     * skipped.
     */
    public void reportParams(Map<String, String> sdkExtra) {
        try {
            if (sdkExtra == null || sdkExtra.size() <= 0) {
                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            dispatchJson(toJson(sdkExtra));
        } catch (Exception e) {
            LogTool.debug(StringDecoder.decode(""), "", e);
        }
    }

    /**
     * Sending is asynchronous, so callers should not change the JSONObject after passing it in.
     */
    public void dispatchJson(final JSONObject json) {
        ThreadPoolTool.execute(new Runnable() {
            @Override
            public void run() {
                // The null test runs on the pool thread at send time, not when the event is
                // queued.
                if (statisticProvider == null) {
                    LogTool.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }
                try {
                    statisticProvider.report(getModuleName(), json.toString());
                } catch (Exception e) {
                    LogTool.info(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        });
    }

    // Sends at most once per day (86400000 ms).
    public void reportDailyIfDue() {
        // Cheap check before any work; with lastReportTime still 0, it passes and the pool thread
        // loads the stored time.
        if (lastReportTime + 86400000L > System.currentTimeMillis()) return;
        try {
            final JSONObject json = buildBaseJson();
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            ThreadPoolTool.execute(new Runnable() {
                @Override
                public void run() {
                    if (recordProvider == null) {
                        LogTool.info(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                        return;
                    }
                    // The lock is on the class, so every instance's daily send is serialized
                    // together.
                    synchronized (EventReporter.class) {
                        try {
                            // Seeded once from the record client; later calls reuse the in-memory
                            // value.
                            if (lastReportTime <= 0) {
                                lastReportTime = recordProvider.getLastReportTime();
                            }
                            // Rechecked under the lock. Example: last = 1,000,000 and now =
                            // 50,000,000 gives 87,400,000 > now, so it returns without sending.
                            if (lastReportTime + 86400000L > System.currentTimeMillis()) return;
                            if (statisticProvider == null) {
                                LogTool.info(StringDecoder.decode(""), StringDecoder.decode(""));
                                return;
                            }
                            statisticProvider.reportDefault(json.toString());
                            // Updated only after reportDefault returns normally, so a failed send
                            // lets the next call try again.
                            lastReportTime = System.currentTimeMillis();
                        } catch (Exception e) {
                            LogTool.info(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogTool.info(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    /**
     * The builder receives this reporter and a base JSON that includes the model id and the
     * package name.
     */
    public ReportRequest.Builder newRequest() {
        JSONObject json = null;
        try {
            json = buildBaseJson();
            json.put(StringDecoder.decode(""), modelId + "");
            json.put(StringDecoder.decode(""), context.getPackageName());
        } catch (Exception e) {
        }
        // json stays null if buildBaseJson throws, or is partly filled if a later put throws.
        return new ReportRequest.Builder(this, json);
    }

    /**
     * Applies StringDigest.digest to the input, then digests that output; null or empty input
     * returns an empty string.
     */
    private static String encodeTwice(String value) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(value)) {
            builder.append(StringDigest.digest(value));
        }
        String result = builder.toString();
        return TextUtils.isEmpty(result) ? "" : StringDigest.digest(result);
    }

    /**
     * A null map or a failing put is caught, returning whatever entries were added before the
     * exception.
     */
    public static JSONObject toJson(Map<String, String> params) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            LogTool.debug(StringDecoder.decode(""), "", e);
        }
        return json;
    }

    /**
     * Writes the model id as text under two keys, for example 12 becomes "12" in both.
     */
    private void putModelIdFields(JSONObject json) {
        if (json != null) {
            try {
                json.put(StringDecoder.decode(""), modelId + "");
                json.put(StringDecoder.decode(""), modelId + "");
            } catch (JSONException e) {
                LogTool.debug(StringDecoder.decode(""), "", e);
            }
        }
    }

    /**
     * Writes the same trace value under two keys; JSON errors are logged, not rethrown.
     */
    private void putTraceId(JSONObject json, String traceId) {
        if (json != null) {
            try {
                json.put(StringDecoder.decode(""), traceId);
                json.put(StringDecoder.decode(""), traceId);
            } catch (JSONException e) {
                LogTool.debug(StringDecoder.decode(""), "", e);
            }
        }
    }

    /**
     * Null becomes an empty string, so both keys are kept; org.json removes a mapping when the
     * value put is null.
     */
    private static void putValueFields(JSONObject json, String value) {
        if (json != null) {
            try {
                json.put(StringDecoder.decode(""), value != null ? value : "");
                json.put(StringDecoder.decode(""), value == null ? "" : value);
            } catch (JSONException e) {
                LogTool.debug(StringDecoder.decode(""), "", e);
            }
        }
    }

    /**
     * Writes the value unchanged under two keys, so a null value leaves both keys unset.
     */
    private static void putExtraFields(JSONObject json, String value) {
        if (json != null) {
            try {
                json.put(StringDecoder.decode(""), value);
                json.put(StringDecoder.decode(""), value);
            } catch (JSONException e) {
                LogTool.debug(StringDecoder.decode(""), "", e);
            }
        }
    }

    /**
     * Common fields for every event: app id, context and system info, environment value, runtime
     * info, scene type, trace id or an empty string, channel code and control-manager settings. A
     * JSONException propagates to the caller.
     */
    private JSONObject buildBaseJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(""), appId);
        json.put(StringDecoder.decode(""), com.ixtavio.cmn.an.device.AppContextInfo.get(context));
        json.put(StringDecoder.decode(""), com.ixtavio.cmn.an.device.SystemInfo.get());
        json.put(StringDecoder.decode(""), com.ixtavio.mobad.service.env.ServiceEnv.getInstance().getEnvValue());
        json.put(StringDecoder.decode(""), com.ixtavio.cmn.utils.RuntimeInfo.get());
        json.put(StringDecoder.decode(""), sceneType);
        json.put(StringDecoder.decode(""), !TextUtils.isEmpty(traceId) ? traceId : "");
        json.put(StringDecoder.decode(""), getChannelCode());
        json.put(StringDecoder.decode(""), com.ixtavio.mobad.service.control.ControlManager.getInstance().getConfigVersion());
        json.put(StringDecoder.decode(""), com.ixtavio.mobad.service.control.ControlManager.getInstance().getConfigId());
        // Each boolean flag is stored as one of two decoded strings, not as a JSON boolean.
        json.put(StringDecoder.decode(""),
            com.ixtavio.mobad.service.control.ControlManager.getInstance().isSecondaryReportEnabled() ? StringDecoder.decode("") : StringDecoder.decode(""));
        json.put(StringDecoder.decode(""), com.ixtavio.mobad.service.control.ControlManager.getInstance().isReportEnabled() ? StringDecoder.decode("") : StringDecoder.decode(""));

        com.ixtavio.mobad.service.control.ControlManager.ReportControl reportControl =
            com.ixtavio.mobad.service.control.ControlManager.getInstance().getReportControl();
        // Report control fields are added only when the manager returns a control object; the
        // constant "1" accompanies its value.
        if (reportControl != null) {
            json.put(StringDecoder.decode(""), reportControl.value);
            json.put(StringDecoder.decode(""), String.valueOf(1));
        }
        return json;
    }

    /**
     * Called for each event built, so its result can differ between events.
     */
    public abstract String getChannelCode();
}
