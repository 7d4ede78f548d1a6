package com.ixtavio.mobad.ad;

import android.util.SparseArray;

/** Text of the SDK's play error codes (the player's error types); null for an unknown code. */
public final class AdErrors {
    private static final SparseArray<String> TEXTS = new SparseArray<>();

    static {
        TEXTS.put(0, "source error");
        TEXTS.put(1, "renderer error");
        TEXTS.put(2, "unexpected error");
    }

    private AdErrors() {}

    public static String describe(int code) {
        return TEXTS.get(code);
    }
}
