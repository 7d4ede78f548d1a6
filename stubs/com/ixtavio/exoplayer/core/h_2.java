/*
 * Stand-in for the renamed ExoPlayer 2 copy (com.ixtavio.exoplayer, not served) that VideoPlayerView
 * uses: only the members it calls, handing on to the served ExoPlayer 2.14.2.
 */
package com.ixtavio.exoplayer.core;

import com.google.android.exoplayer2.ExoPlaybackException;

/** ExoPlaybackException: a is its type (0 source, 1 renderer, 2 unexpected). */
public class h_2 extends Exception {
    public final int a;

    public h_2(int type, String message, Throwable cause) {
        super(message, cause);
        this.a = type;
    }

    h_2(ExoPlaybackException e) {
        this(e.type, e.getMessage(), e.getCause());
    }
}
