/*
 * One shared client resolves paths against the configured server URL, then runs GET or
 * file-download calls on OkHttp's background threads. Every outcome is posted to a main-thread
 * Handler, so the IResponse callbacks run on the main thread. Local failures, such as a bad URL or
 * a network error, use the code "-1"; HTTP errors use the status code as a string.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.telravik.tool.network.response.IResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The app's HTTP client (OkHttp) for the weather server named by the AppConfig's server URL. */
public final class HttpClientProvider {
    private static final HttpClient CLIENT = new HttpClient();

    private HttpClientProvider() {}

    public static HttpClient getClient() {
        return CLIENT;
    }

    public static final class HttpClient {
        private final OkHttpClient okHttp = new OkHttpClient();
        private final Handler main = new Handler(Looper.getMainLooper());

        HttpClient() {}

        /** The full URL of a path on the server (a full URL is taken as it is). */
        public HttpUrl url(String path, Map<String, String> params) {
            // HttpUrl.parse gives null unless the text is an absolute http or https URL, so only
            // relative paths are joined to the base.
            HttpUrl url = HttpUrl.parse(path);
            if (url == null) {
                String base = AppConfigHolder.getConfig().getServerUrl();
                // Exactly one slash joins base and path: a base ending in "api" and the path
                // "/bg/x.png" become "api/bg/x.png".
                if (!base.endsWith("/")) {
                    base = base + "/";
                }
                // HttpUrl.get throws IllegalArgumentException for a malformed URL; get and
                // download catch it as a RuntimeException.
                url = HttpUrl.get(base + (path.startsWith("/") ? path.substring(1) : path));
            }
            // Null params leave the URL as it is; otherwise each entry is added as an encoded
            // query parameter.
            if (params == null) {
                return url;
            }
            HttpUrl.Builder builder = url.newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
            return builder.build();
        }

        /** GETs a path; the body or the failure reaches the callback on the main thread. */
        public void get(String path, Map<String, String> params, Map<String, String> headers, IResponse<String> callback) {
            Request.Builder request;
            try {
                request = new Request.Builder().url(url(path, params));
            } catch (RuntimeException e) {
                // Posted rather than called directly, so that this callback also runs on the main
                // thread.
                main.post(() -> callback.onFailure("-1", String.valueOf(e.getMessage())));
                return;
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
            }
            okHttp.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onFailure("-1", String.valueOf(e.getMessage())));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read on OkHttp's thread before the response is closed, because a
                    // closed body can't be read later on the main thread; a missing body becomes
                    // an empty string.
                    String body = response.body() == null ? "" : response.body().string();
                    int code = response.code();
                    response.close();
                    // Any 2xx status counts as success; other codes pass the status and the body
                    // to onFailure.
                    if (code / 100 == 2) {
                        main.post(() -> callback.onSuccess(body));
                    } else {
                        main.post(() -> callback.onFailure(String.valueOf(code), body));
                    }
                }
            });
        }

        /** Downloads a path into a file (through a temporary file); the file reaches the callback. */
        public void download(String path, File target, IResponse<File> callback) {
            Request request;
            try {
                request = new Request.Builder().url(url(path, null)).build();
            } catch (RuntimeException e) {
                main.post(() -> callback.onFailure("-1", String.valueOf(e.getMessage())));
                return;
            }
            okHttp.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onFailure("-1", String.valueOf(e.getMessage())));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    int code = response.code();
                    if (code / 100 != 2 || response.body() == null) {
                        response.close();
                        main.post(() -> callback.onFailure(String.valueOf(code), ""));
                        return;
                    }
                    // Data is written to the target path plus ".part" and renamed only after the
                    // stream ends, so a partial download never sits under the target name.
                    target.getParentFile().mkdirs();
                    File part = new File(target.getPath() + ".part");
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at the end of the stream, which ends the loop.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    response.close();
                    if (part.renameTo(target)) {
                        main.post(() -> callback.onSuccess(target));
                    } else {
                        main.post(() -> callback.onFailure("-1", target.getPath()));
                    }
                }
            });
        }
    }
}
