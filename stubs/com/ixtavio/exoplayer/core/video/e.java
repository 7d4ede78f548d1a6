/*
 * Stand-in for the renamed ExoPlayer 2 copy (com.ixtavio.exoplayer, not served) that VideoPlayerView
 * uses: only the members it calls, handing on to the served ExoPlayer 2.14.2.
 */
package com.ixtavio.exoplayer.core.video;

/** VideoListener. */
public interface e {
    /** onVideoSizeChanged. */
    void a(int width, int height, int rotationDegrees, float pixelWidthHeightRatio);

    /** onRenderedFirstFrame. */
    void a();
}
