/*
 * Sends HTTP GET requests through one shared OkHttp client and copies the response's status,
 * headers, body length and body stream into a NetResponse that stays open for the caller to read
 * and close. The two-argument form is a plain GET, and the ranged form adds a Range header. Any
 * exception, including a network failure, is logged and turned into a null result.
 */
package com.ixtavio.cmn.func.net.http;

import android.content.Context;

import com.ixtavio.cmn.an.log.LogTool;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The SDK's HTTP GET over OkHttp: hands back the open response, or null when the request fails. */
public class NetTool {
    /**
     * One shared instance, so every caller reuses the same client and its connection pool.
     */
    private static final NetTool INSTANCE = new NetTool();
    private final OkHttpClient client = new OkHttpClient();

    public static NetTool getInstance() {
        return INSTANCE;
    }

    public NetResponse execute(Context context, String url) {
        return execute(context, url, -1, -1);
    }

    /** A GET of the bytes {@code start..end} (inclusive) when {@code start >= 0}. */
    public NetResponse execute(Context context, String url, long start, long end) {
        try {
            Request.Builder request = new Request.Builder().url(url);
            if (start >= 0) {
                // Asks for an inclusive byte range: start 0 and end 1023 send bytes=0-1023, which
                // is the first 1024 bytes. A negative start, such as the -1 of the plain overload,
                // sends no Range header.
                request.header("Range", "bytes=" + start + "-" + end);
            }
            Response response = client.newCall(request.build()).execute();
            NetResponse result = new NetResponse(response);
            result.code = response.code();
            // Case-insensitive keys let callers look up Content-Length or content-length alike;
            // when a header name repeats, the later value replaces the earlier one.
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            Headers h = response.headers();
            for (int i = 0; i < h.size(); i++) {
                headers.put(h.name(i), h.value(i));
            }
            result.headers = headers;
            ResponseBody body = response.body();
            if (body != null) {
                result.contentLength = body.contentLength();
                // The stream stays open for the caller, who reads it and then calls
                // NetResponse.close, which closes the OkHttp response; contentLength is -1 when
                // the server gives no length.
                result.inputStream = body.byteStream();
            }
            return result;
        } catch (Exception e) {
            LogTool.error("NetTool", url, e);
            return null;
        }
    }
}
