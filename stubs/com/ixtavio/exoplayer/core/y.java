/*
 * Stand-in for the renamed ExoPlayer 2 copy (com.ixtavio.exoplayer, not served) that VideoPlayerView
 * uses: only the members it calls, handing on to the served ExoPlayer 2.14.2.
 */
package com.ixtavio.exoplayer.core;

/** Timeline. */
public class y {
    public final com.google.android.exoplayer2.Timeline exo;

    y(com.google.android.exoplayer2.Timeline exo) {
        this.exo = exo;
    }

    @Override
    public String toString() {
        return String.valueOf(exo);
    }
}
