/*
 * Stand-in for the renamed ExoPlayer 2 copy (com.ixtavio.exoplayer, not served) that VideoPlayerView
 * uses: only the members it calls, handing on to the served ExoPlayer 2.14.2.
 */
package com.ixtavio.exoplayer.core.g.a;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;

/** AdaptiveTrackSelection.Factory. */
public class a_2 {
    public final AdaptiveTrackSelection.Factory exo = new AdaptiveTrackSelection.Factory();

    public a_2(com.ixtavio.exoplayer.core.h.k bandwidthMeter) {
    }
}
