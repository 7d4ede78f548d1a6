/*
 * Stand-in for the renamed ExoPlayer 2 copy (com.ixtavio.exoplayer, not served) that VideoPlayerView
 * uses: only the members it calls, handing on to the served ExoPlayer 2.14.2.
 */
package com.ixtavio.exoplayer.core.g;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/** DefaultTrackSelector. */
public class c {
    public final DefaultTrackSelector exo;

    public c(com.ixtavio.exoplayer.core.g.a.a_2 factory) {
        exo = new DefaultTrackSelector(factory.exo);
    }
}
