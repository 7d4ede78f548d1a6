package com.ixtavio.mobad.ad;

/** Message callback of a report listener. */
public interface MessageListener {
    void reportMessage(String message);

    void reportDetails(Object... details);
}
