package com.ixtavio.cmn.func.net.http;

import java.io.InputStream;
import java.util.Map;

import okhttp3.Response;

/** An open HTTP response: status, headers (one value per name), length and the body stream. */
public class NetResponse {
    public int code;
    public Map<String, String> headers;
    public long contentLength;
    public InputStream inputStream;
    private final Response response;

    NetResponse(Response response) {
        this.response = response;
    }

    public void close() {
        if (response != null) {
            response.close();
        }
    }

    @Override
    public String toString() {
        return "NetResponse{code=" + code + ", contentLength=" + contentLength + ", headers=" + headers + "}";
    }
}
