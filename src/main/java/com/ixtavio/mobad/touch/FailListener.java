package com.ixtavio.mobad.touch;

/** Render failure of a template ad. */
public interface FailListener {
    void onFail();

    void onFail(String message);
}
