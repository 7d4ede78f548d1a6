/*
 * Stand-in for the renamed ExoPlayer 2 copy (com.ixtavio.exoplayer, not served) that VideoPlayerView
 * uses: only the members it calls, handing on to the served ExoPlayer 2.14.2.
 */
package com.ixtavio.exoplayer.core.e;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

/** ExtractorMediaSource. */
public final class c {
    private c() {}

    /** ExtractorMediaSource.Factory. */
    public static class a {
        private final ProgressiveMediaSource.Factory factory;

        public a(com.ixtavio.exoplayer.core.h.g.a dataSourceFactory) {
            factory = new ProgressiveMediaSource.Factory(dataSourceFactory.exo());
        }

        /** createMediaSource(Uri). */
        public e a(Uri uri) {
            return new e(factory.createMediaSource(MediaItem.fromUri(uri)));
        }
    }
}
