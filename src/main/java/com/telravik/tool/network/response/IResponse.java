package com.telravik.tool.network.response;

/** The callback of a network request. */
public interface IResponse<T> {
    void onSuccess(T response);

    void onFailure(String code, String message);
}
