/*
 * Stand-in for OkGo's callback (OkGo is not served): convertResponse turns the OkHttp response into the
 * body; onSuccess or onError is then called on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {
    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Throwable exception = response == null ? null : response.getException();
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
