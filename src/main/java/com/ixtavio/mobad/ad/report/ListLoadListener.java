package com.ixtavio.mobad.ad.report;

import java.util.List;

/** Callback of a channel's list load. */
public interface ListLoadListener<P> {
    void onFailure(int errcode, String message);

    void onSuccess(List<P> list);
}
