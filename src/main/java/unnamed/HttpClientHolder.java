package unnamed;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The updater's HTTP client (OkHttp): the probe of the update file and ranged requests of its parts. */
public final class HttpClientHolder {
    private static final HttpClientHolder INSTANCE = new HttpClientHolder();

    private final OkHttpClient client = new OkHttpClient();

    private HttpClientHolder() {}

    public static HttpClientHolder getClient() {
        return INSTANCE;
    }

    public Response getResponse(String url) throws IOException {
        return client.newCall(new Request.Builder().url(url).build()).execute();
    }

    /** GET of the bytes from {@code from} up to, not including, {@code to}. */
    public Response getRangeResponse(String url, long from, long to) throws IOException {
        Request request = new Request.Builder().url(url).header("Range", "bytes=" + from + "-" + (to - 1)).build();
        return client.newCall(request).execute();
    }
}
