/*
 * Stand-in for the renamed ExoPlayer 2 copy (com.ixtavio.exoplayer, not served) that VideoPlayerView
 * uses: only the members it calls, handing on to the served ExoPlayer 2.14.2.
 */
package com.ixtavio.exoplayer.core.e;

import com.google.android.exoplayer2.source.MediaSource;

/** MediaSource. */
public class e {
    public final MediaSource exo;

    e(MediaSource exo) {
        this.exo = exo;
    }
}
