/*
 * Routes the video background player's analytics callbacks through one shape: each default method
 * here passes the listener itself, then its own arguments unchanged, to the matching static method
 * of PlayerEventDispatcher, so an implementer overrides only the events it needs. State changes
 * take one extra hop: AnalyticsListener's onPlayerStateChanged forwards to onStateChanged, and
 * that default in turn goes to the dispatcher. The interface keeps no state of its own.
 */
package unnamed;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player.PositionInfo;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

/**
 * The video background player's listener: ExoPlayer's AnalyticsListener with the page's event names, each
 * a no-op by default ({@link PlayerEventDispatcher}); player state changes reach {@link #onStateChanged}.
 */
public interface PlayerEventListener extends AnalyticsListener {

    @Override
    default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        // Because of this hop, an implementer that overrides onStateChanged gets every state
        // change. The dispatcher is then skipped unless that override calls it. Overriding
        // onPlayerStateChanged instead would bypass onStateChanged altogether.
        onStateChanged(eventTime, playWhenReady, playbackState);
    }

    /**
     * The default, reached only when onStateChanged is not overridden; playWhenReady and
     * playbackState pass to the dispatcher exactly as they came.
     */
    default void onStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        PlayerEventDispatcher.onStateChanged(this, eventTime, playWhenReady, playbackState);
    }

    default void onFrameRendered(EventTime eventTime, Surface surface) {
        PlayerEventDispatcher.onFrameRendered(this, eventTime, surface);
    }

    default void onBufferingStarted(EventTime eventTime) {
        PlayerEventDispatcher.onBufferingStarted(this, eventTime);
    }

    default void onTracksUpdated(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        PlayerEventDispatcher.onTracksUpdated(this, eventTime, trackGroups, trackSelections);
    }

    default void onRepeatModeChanged(EventTime eventTime, int repeatMode) {
        PlayerEventDispatcher.onRepeatModeChanged(this, eventTime, repeatMode);
    }

    /**
     * Like the other load events, it takes MediaSourceEvents.LoadInfo and MediaData, this page's
     * own types rather than ExoPlayer's, so a caller must build those to reach it; error and
     * wasCanceled are forwarded untouched.
     */
    default void onLoadError(EventTime eventTime, MediaSourceEvents.LoadInfo loadInfo, MediaSourceEvents.MediaData mediaLoadData, IOException error, boolean wasCanceled) {
        PlayerEventDispatcher.onLoadError(this, eventTime, loadInfo, mediaLoadData, error, wasCanceled);
    }

    /**
     * The three numbers keep their order in the dispatcher call; the two durations are both long,
     * so swapping them would still compile and would not be caught here.
     */
    default void onBufferingUpdate(EventTime eventTime, int percentage, long bufferedDurationUs, long totalBufferedDurationUs) {
        PlayerEventDispatcher.onBufferingUpdate(this, eventTime, percentage, bufferedDurationUs, totalBufferedDurationUs);
    }

    default void onIdle(EventTime eventTime) {
        PlayerEventDispatcher.onIdle(this, eventTime);
    }

    default void onSuspended(EventTime eventTime) {
        PlayerEventDispatcher.onSuspended(this, eventTime);
    }

    default void onResumed(EventTime eventTime) {
        PlayerEventDispatcher.onResumed(this, eventTime);
    }

    default void onFormatChanged(EventTime eventTime, int trackType, Format format) {
        PlayerEventDispatcher.onFormatChanged(this, eventTime, trackType, format);
    }

    /**
     * onLoadStarted, onLoadCompleted and onLoadCanceled share one parameter list and differ only
     * in which dispatcher method they reach. An implementer must override the one its caller
     * actually invokes.
     */
    default void onLoadStarted(EventTime eventTime, MediaSourceEvents.LoadInfo loadInfo, MediaSourceEvents.MediaData mediaLoadData) {
        PlayerEventDispatcher.onLoadStarted(this, eventTime, loadInfo, mediaLoadData);
    }

    default void onLoadCompleted(EventTime eventTime, MediaSourceEvents.LoadInfo loadInfo, MediaSourceEvents.MediaData mediaLoadData) {
        PlayerEventDispatcher.onLoadCompleted(this, eventTime, loadInfo, mediaLoadData);
    }

    default void onStopped(EventTime eventTime) {
        PlayerEventDispatcher.onStopped(this, eventTime);
    }

    default void onPlaybackSuppressionReasonChanged(EventTime eventTime, int reason) {
        PlayerEventDispatcher.onPlaybackSuppressionReasonChanged(this, eventTime, reason);
    }

    default void onTimelineChanged(EventTime eventTime, Timeline timeline) {
        PlayerEventDispatcher.onTimelineChanged(this, eventTime, timeline);
    }

    default void onLoadCanceled(EventTime eventTime, MediaSourceEvents.LoadInfo loadInfo, MediaSourceEvents.MediaData mediaLoadData) {
        PlayerEventDispatcher.onLoadCanceled(this, eventTime, loadInfo, mediaLoadData);
    }

    default void onPrepared(EventTime eventTime) {
        PlayerEventDispatcher.onPrepared(this, eventTime);
    }

    /**
     * initializationDurationMs is handed over as given; no unit conversion happens in this
     * interface.
     */
    default void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
        PlayerEventDispatcher.onDecoderInitialized(this, eventTime, trackType, decoderName, initializationDurationMs);
    }

    default void onSourceError(EventTime eventTime, Exception error) {
        PlayerEventDispatcher.onSourceError(this, eventTime, error);
    }

    default void onPlaying(EventTime eventTime) {
        PlayerEventDispatcher.onPlaying(this, eventTime);
    }

    default void onPlaybackError(EventTime eventTime, ExoPlaybackException playbackError) {
        PlayerEventDispatcher.onPlaybackError(this, eventTime, playbackError);
    }

    /**
     * Has the same parameters as onPositionUpdated further down, yet goes to a different
     * dispatcher method, so overriding one does not change the other.
     */
    default void onPositionDiscontinuity(EventTime eventTime, int reason, PositionInfo position) {
        PlayerEventDispatcher.onPositionDiscontinuity(this, eventTime, reason, position);
    }

    default void onShuffleChanged(EventTime eventTime, boolean shuffleModeEnabled) {
        PlayerEventDispatcher.onShuffleChanged(this, eventTime, shuffleModeEnabled);
    }

    default void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        PlayerEventDispatcher.onVideoSizeChanged(this, eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    default void onAudioSessionId(EventTime eventTime, int audioSessionId) {
        PlayerEventDispatcher.onAudioSessionId(this, eventTime, audioSessionId);
    }

    default void onDroppedFrames(EventTime eventTime, int count) {
        PlayerEventDispatcher.onDroppedFrames(this, eventTime, count);
    }

    default void onSkipped(EventTime eventTime, int reason) {
        PlayerEventDispatcher.onSkipped(this, eventTime, reason);
    }

    default void onReady(EventTime eventTime) {
        PlayerEventDispatcher.onReady(this, eventTime);
    }

    default void onPlaybackSpeedChanged(EventTime eventTime, float playbackSpeed) {
        PlayerEventDispatcher.onPlaybackSpeedChanged(this, eventTime, playbackSpeed);
    }

    default void onMetadata(EventTime eventTime, Metadata metadata) {
        PlayerEventDispatcher.onMetadata(this, eventTime, metadata);
    }

    /**
     * Unlike the other load events it takes only the MediaData, with no LoadInfo.
     */
    default void onLoadUpdated(EventTime eventTime, MediaSourceEvents.MediaData mediaLoadData) {
        PlayerEventDispatcher.onLoadUpdated(this, eventTime, mediaLoadData);
    }

    default void onEnded(EventTime eventTime) {
        PlayerEventDispatcher.onEnded(this, eventTime);
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
        PlayerEventDispatcher.onPlaybackParametersChanged(this, eventTime, playbackParameters);
    }

    default void onLoadingChanged(EventTime eventTime, boolean isLoading) {
        PlayerEventDispatcher.onLoadingChanged(this, eventTime, isLoading);
    }

    default void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {
        PlayerEventDispatcher.onSurfaceSizeChanged(this, eventTime, width, height);
    }

    /**
     * elapsedMs is an int while bytesTransferred and bitrateEstimate are long; all three go to the
     * dispatcher in this order.
     */
    default void onBandwidthSample(EventTime eventTime, int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        PlayerEventDispatcher.onBandwidthSample(this, eventTime, elapsedMs, bytesTransferred, bitrateEstimate);
    }

    /**
     * Carries the elapsed time along with the count, whereas onDroppedFrames above forwards the
     * count alone.
     */
    default void onDroppedFramesTotal(EventTime eventTime, int count, long elapsedMs) {
        PlayerEventDispatcher.onDroppedFramesTotal(this, eventTime, count, elapsedMs);
    }

    default void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
        PlayerEventDispatcher.onIsPlayingChanged(this, eventTime, isPlaying);
    }

    /**
     * Last of the forwarding defaults; it reaches PlayerEventDispatcher.onPositionUpdated, not the
     * dispatcher method that onPositionDiscontinuity uses.
     */
    default void onPositionUpdated(EventTime eventTime, int reason, PositionInfo position) {
        PlayerEventDispatcher.onPositionUpdated(this, eventTime, reason, position);
    }

}
