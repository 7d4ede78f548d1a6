/*
 * Gathers one static handler per ExoPlayer event, each taking a PlayerEventListener, the analytics
 * EventTime and that event's own values. Every body is empty: no argument is read, the listener is
 * never called and nothing is returned. Any value, null included, is therefore accepted without
 * effect. The load events take the empty LoadInfo and MediaData classes, which carry no fields.
 */
package unnamed;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player.PositionInfo;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

/** The default bodies of {@link PlayerEventListener}'s events: none of them does anything. */
public final class PlayerEventDispatcher {
    private PlayerEventDispatcher() {}

    /**
     * Drops both the play-when-ready flag and the state number, so the listener sees no state
     * change.
     */
    public static void onStateChanged(PlayerEventListener listener, EventTime eventTime, boolean playWhenReady, int playbackState) {
    }

    public static void onFrameRendered(PlayerEventListener listener, EventTime eventTime, Surface surface) {
    }

    public static void onBufferingStarted(PlayerEventListener listener, EventTime eventTime) {
    }

    public static void onTracksUpdated(PlayerEventListener listener, EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    public static void onRepeatModeChanged(PlayerEventListener listener, EventTime eventTime, int repeatMode) {
    }

    /**
     * Even a load error stops here: the IOException is neither logged nor rethrown, and
     * wasCanceled is not read.
     */
    public static void onLoadError(PlayerEventListener listener, EventTime eventTime, MediaSourceEvents.LoadInfo loadInfo, MediaSourceEvents.MediaData mediaLoadData, IOException error, boolean wasCanceled) {
    }

    /**
     * The percentage and both buffered durations are ignored, and no buffering progress is kept
     * anywhere.
     */
    public static void onBufferingUpdate(PlayerEventListener listener, EventTime eventTime, int percentage, long bufferedDurationUs, long totalBufferedDurationUs) {
    }

    public static void onIdle(PlayerEventListener listener, EventTime eventTime) {
    }

    public static void onSuspended(PlayerEventListener listener, EventTime eventTime) {
    }

    public static void onResumed(PlayerEventListener listener, EventTime eventTime) {
    }

    public static void onFormatChanged(PlayerEventListener listener, EventTime eventTime, int trackType, Format format) {
    }

    /**
     * Ignores the start of a load, and the LoadInfo and MediaData passed in hold nothing to read
     * anyway.
     */
    public static void onLoadStarted(PlayerEventListener listener, EventTime eventTime, MediaSourceEvents.LoadInfo loadInfo, MediaSourceEvents.MediaData mediaLoadData) {
    }

    public static void onLoadCompleted(PlayerEventListener listener, EventTime eventTime, MediaSourceEvents.LoadInfo loadInfo, MediaSourceEvents.MediaData mediaLoadData) {
    }

    public static void onStopped(PlayerEventListener listener, EventTime eventTime) {
    }

    public static void onPlaybackSuppressionReasonChanged(PlayerEventListener listener, EventTime eventTime, int reason) {
    }

    public static void onTimelineChanged(PlayerEventListener listener, EventTime eventTime, Timeline timeline) {
    }

    public static void onLoadCanceled(PlayerEventListener listener, EventTime eventTime, MediaSourceEvents.LoadInfo loadInfo, MediaSourceEvents.MediaData mediaLoadData) {
    }

    public static void onPrepared(PlayerEventListener listener, EventTime eventTime) {
    }

    /**
     * The decoder's name and its set-up time are not recorded.
     */
    public static void onDecoderInitialized(PlayerEventListener listener, EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
    }

    /**
     * A source error's Exception is swallowed and never thrown on.
     */
    public static void onSourceError(PlayerEventListener listener, EventTime eventTime, Exception error) {
    }

    public static void onPlaying(PlayerEventListener listener, EventTime eventTime) {
    }

    /**
     * The ExoPlaybackException is not passed to the listener, so nothing learns of the failure
     * through this handler.
     */
    public static void onPlaybackError(PlayerEventListener listener, EventTime eventTime, ExoPlaybackException playbackError) {
    }

    /**
     * Neither the reason nor the new PositionInfo of a position jump is read.
     */
    public static void onPositionDiscontinuity(PlayerEventListener listener, EventTime eventTime, int reason, PositionInfo position) {
    }

    public static void onShuffleChanged(PlayerEventListener listener, EventTime eventTime, boolean shuffleModeEnabled) {
    }

    /**
     * Width, height, rotation and pixel ratio are not stored, and no view is resized here.
     */
    public static void onVideoSizeChanged(PlayerEventListener listener, EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    public static void onAudioSessionId(PlayerEventListener listener, EventTime eventTime, int audioSessionId) {
    }

    /**
     * The count of dropped frames is discarded without any check of its size.
     */
    public static void onDroppedFrames(PlayerEventListener listener, EventTime eventTime, int count) {
    }

    public static void onSkipped(PlayerEventListener listener, EventTime eventTime, int reason) {
    }

    public static void onReady(PlayerEventListener listener, EventTime eventTime) {
    }

    public static void onPlaybackSpeedChanged(PlayerEventListener listener, EventTime eventTime, float playbackSpeed) {
    }

    /**
     * The Metadata object is not inspected.
     */
    public static void onMetadata(PlayerEventListener listener, EventTime eventTime, Metadata metadata) {
    }

    public static void onLoadUpdated(PlayerEventListener listener, EventTime eventTime, MediaSourceEvents.MediaData mediaLoadData) {
    }

    public static void onEnded(PlayerEventListener listener, EventTime eventTime) {
    }

    public static void onPlaybackParametersChanged(PlayerEventListener listener, EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    public static void onLoadingChanged(PlayerEventListener listener, EventTime eventTime, boolean isLoading) {
    }

    public static void onSurfaceSizeChanged(PlayerEventListener listener, EventTime eventTime, int width, int height) {
    }

    /**
     * The elapsed time, byte count and bitrate estimate of the sample are all ignored.
     */
    public static void onBandwidthSample(PlayerEventListener listener, EventTime eventTime, int elapsedMs, long bytesTransferred, long bitrateEstimate) {
    }

    /**
     * A running total of dropped frames is not kept; both values are dropped.
     */
    public static void onDroppedFramesTotal(PlayerEventListener listener, EventTime eventTime, int count, long elapsedMs) {
    }

    /**
     * The isPlaying flag changes nothing here.
     */
    public static void onIsPlayingChanged(PlayerEventListener listener, EventTime eventTime, boolean isPlaying) {
    }

    /**
     * Like every handler above, this one leaves the reason and PositionInfo unread and never
     * touches the listener.
     */
    public static void onPositionUpdated(PlayerEventListener listener, EventTime eventTime, int reason, PositionInfo position) {
    }

}
