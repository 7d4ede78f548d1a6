/*
 * Stand-in for the renamed ExoPlayer 2 copy (com.ixtavio.exoplayer, not served) that VideoPlayerView
 * uses: only the members it calls, handing on to the served ExoPlayer 2.14.2.
 */
package com.ixtavio.exoplayer.core;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;

/** SimpleExoPlayer. */
public class x implements q.d {
    public final SimpleExoPlayer exo;

    x(SimpleExoPlayer exo) {
        this.exo = exo;
    }

    /** addListener. */
    public void a(final q.b l) {
        exo.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                l.a(new y(timeline), null, reason);
            }

            @Override
            public void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {
                l.a(new com.ixtavio.exoplayer.core.e.m(groups), new com.ixtavio.exoplayer.core.g.g(selections));
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                l.a(isLoading);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int state) {
                l.a(playWhenReady, state);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                l.a(repeatMode);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                l.b(reason);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                l.a(new h_2(error));
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters parameters) {
                l.a(new p(parameters));
            }

            @Override
            public void onSeekProcessed() {
                l.e_();
            }
        });
    }

    /** setPlayWhenReady. */
    public void a(boolean playWhenReady) {
        exo.setPlayWhenReady(playWhenReady);
    }

    /** setRepeatMode: 0 off, 1 one, 2 all. */
    public void a(int repeatMode) {
        exo.setRepeatMode(repeatMode);
    }

    /** prepare(MediaSource). */
    public void a(com.ixtavio.exoplayer.core.e.e source) {
        exo.setMediaSource(source.exo);
        exo.prepare();
    }

    /** seekTo. */
    public void a(long positionMs) {
        exo.seekTo(positionMs);
    }

    /** setVolume. */
    public void a(float volume) {
        exo.setVolume(volume);
    }

    public void stop() {
        exo.stop();
    }

    /** release. */
    public void f() {
        exo.release();
    }

    /** getDuration. */
    public long l() {
        return exo.getDuration();
    }

    /** getCurrentPosition. */
    public long m() {
        return exo.getCurrentPosition();
    }

    /** getVideoComponent. */
    public q.d a() {
        return this;
    }

    /** addVideoListener. */
    @Override
    public void a(final com.ixtavio.exoplayer.core.video.e l) {
        exo.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int rotation, float ratio) {
                l.a(width, height, rotation, ratio);
            }

            @Override
            public void onRenderedFirstFrame() {
                l.a();
            }
        });
    }
}
