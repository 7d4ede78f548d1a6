/*
 * Events one player raises while it prepares, plays, buffers, pauses, completes or fails.
 */
package com.ixtavio.mobad.media.player;

/** Callbacks of a video ad player. */
public interface VideoPlayerListener {
    void onPrepared();

    void onStart();

    void onRenderedFirstFrame();

    void onBufferingStart();

    void onBufferingEnd();

    void onPause();

    void onResume();

    void onComplete();

    void onError(int type, String message);
}
