/*
 * Stand-in for the renamed ExoPlayer 2 copy (com.ixtavio.exoplayer, not served) that VideoPlayerView
 * uses: only the members it calls, handing on to the served ExoPlayer 2.14.2.
 */
package com.ixtavio.exoplayer.core;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** ExoPlayerFactory. */
public final class j {
    private j() {}

    /** newSimpleInstance(Context, TrackSelector). */
    public static x a(Context context, com.ixtavio.exoplayer.core.g.c trackSelector) {
        return new x(new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector.exo).build());
    }
}
