/*
 * Stand-in for the renamed ExoPlayer 2 copy (com.ixtavio.exoplayer, not served) that VideoPlayerView
 * uses: only the members it calls, handing on to the served ExoPlayer 2.14.2.
 */
package com.ixtavio.exoplayer.core.h;

/** DataSource. */
public interface g {
    /** DataSource.Factory. */
    interface a {
        com.google.android.exoplayer2.upstream.DataSource.Factory exo();
    }
}
