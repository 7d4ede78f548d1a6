package com.ixtavio.mobad.ad.report;

import java.util.List;

/** Result callback over report entries of type T. */
public interface ResultListener<T> {
    void reportItems(List<T> items);

    void reportCodeMessage(int code, String message);
}
