package com.ixtavio.mobad.touch;

/** Video play events of a shown template ad (positions and durations in ms). */
public interface InteractionListener {
    void onStart(int position, int duration);

    void onProgress(int position);

    void onPause(int position, int duration);

    void onComplete(int position, int duration);

    void onError(String message);
}
