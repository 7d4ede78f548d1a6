/*
 * Stand-in for the renamed ExoPlayer 2 copy (com.ixtavio.exoplayer, not served) that VideoPlayerView
 * uses: only the members it calls, handing on to the served ExoPlayer 2.14.2.
 */
package com.ixtavio.exoplayer.core;

/** Player. */
public interface q {
    /** Player.EventListener: state 2 buffering, 3 ready, 4 ended. */
    interface b {
        default void a(y timeline, Object manifest, int reason) {}

        default void a(com.ixtavio.exoplayer.core.e.m trackGroups, com.ixtavio.exoplayer.core.g.g trackSelections) {}

        /** Loading changed. */
        default void a(boolean isLoading) {}

        default void a(boolean playWhenReady, int playbackState) {}

        /** Repeat mode changed. */
        default void a(int repeatMode) {}

        /** Position discontinuity. */
        default void b(int reason) {}

        default void a(h_2 error) {}

        default void a(p parameters) {}

        /** Seek processed. */
        default void e_() {}
    }

    /** The player's video component. */
    interface d {
        void a(com.ixtavio.exoplayer.core.video.e listener);
    }
}
