/*
 * Stand-in for the renamed ExoPlayer 2 copy (com.ixtavio.exoplayer, not served) that VideoPlayerView
 * uses: only the members it calls, handing on to the served ExoPlayer 2.14.2.
 */
package com.ixtavio.exoplayer.core.h;

/** DefaultBandwidthMeter: ExoPlayer 2.14 estimates bandwidth inside the player, so this only stands for it. */
public class k {
}
