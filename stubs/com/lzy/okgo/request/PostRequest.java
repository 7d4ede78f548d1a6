/*
 * Stand-in for OkGo's POST request (OkGo is not served): form parameters, sent over OkHttp; the result
 * reaches the callback on the main thread.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

public final class PostRequest<T> {
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(String key, String value) {
        // A repeated key is sent twice here, whereas OkGo's params replaces the earlier value by
        // default.
        form.add(key, value);
        return this;
    }

    public PostRequest<T> params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    /**
     * Only onSuccess or onError reach the callback here; OkGo also calls onStart before the
     * request and onFinish after it.
     */
    public void execute(AbsCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (RuntimeException e) {
            main.post(() -> callback.onError(Response.error(-1, e)));
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(Response.error(-1, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + code);
                    }
                    T body = callback.convertResponse(response);
                    main.post(() -> callback.onSuccess(Response.success(body, code)));
                } catch (Throwable e) {
                    main.post(() -> callback.onError(Response.error(code, e)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
