/*
 * Plays one video at a time through an ExoPlayer and a layered view tree, keeps its own integer
 * play state and reports playback events to a listener. The constructor builds the player, then
 * the views, then the data source factory, so the views can bind to a player that already exists.
 * play() turns a path into a progressive media source and prepares it; player state callbacks then
 * move the play state and fire listener events. pause() shows a captured frame over the video and
 * stores the position; resume() hides that frame, seeks back and restarts. Video size callbacks
 * size the overlay so the captured frame lines up with the picture.
 */
package com.ixtavio.mobad.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtavio.cmn.an.log.LogTool;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.ixtavio.exoplayer.ui.PlayerView;

import unnamed.StringDecoder;

/**
 * Video player that renders through the bundled ExoPlayer views and reports playback events
 * to a {@link com.ixtavio.mobad.media.player.VideoPlayerListener}.
 */
public class VideoPlayerView implements com.ixtavio.mobad.media.player.VideoPlayer, Player.EventListener {

    /**
     * Log tag passed to every LogTool call in this class.
     */
    private static final String TAG = StringDecoder.decode("");

    private Context context;
    private RelativeLayout rootLayout;
    //简单的view管理器
    private AspectRatioFrameLayout overlayLayout;
    //视频控制
    private PlayerView videoView;
    //快照显示控件
    private ImageView snapshotView;

    /**
     * Created once in createPlayer and shared with the view and video listener; every playback
     * control delegates to it, and release() frees it.
     */
    private SimpleExoPlayer player;
    /**
     * Rebuilt by each prepareSource call; while it is null, prepareMedia does nothing.
     */
    private MediaSource videoSource;
    private com.ixtavio.mobad.media.player.VideoPlayerListener callback;

    // -1 error, 0 idle, 1 preparing, 2 playing, 3 paused, 4 buffering, 5 completed
    private int playState = 0;
    /**
     * Position in milliseconds, stored on pause and when buffering starts during playback; resume
     * seeks here. It starts at 0, so a resume before any pause or buffering seeks to the start.
     */
    private long savedPosition = 0;

    /**
     * The listener may be null; every callback site checks for null before calling it.
     */
    public VideoPlayerView(Context context, com.ixtavio.mobad.media.player.VideoPlayerListener callback) {
        this.context = context;
        this.callback = callback;
        initialize();
    }


    /**
     * Clears videoSource before parsing, so a null, empty or failing path leaves no source rather
     * than the previous one; for example play(null) logs a warning and prepareMedia then skips
     * prepare.
     */
    private void prepareSource(String videoPath) {
        LogTool.debug(TAG,StringDecoder.decode("")+(videoPath!=null?videoPath:StringDecoder.decode("")));
        videoSource = null;
        try {
            if (com.ixtavio.cmn.an.text.StringTool.isNullOrEmpty(videoPath)) {
                LogTool.warn(TAG,StringDecoder.decode(""));
            } else {
                Uri videoUri = Uri.parse(videoPath);
                // Relies on dataSourceFactory, which initialize assigns; a progressive source
                // reads the whole file from the URI rather than an adaptive stream.
                videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videoUri));
            }
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }


    /**
     * The order matters: createViews binds the video view to the player and registers a video
     * listener on it, so the player must exist first. An exception stops the remaining steps and
     * is only logged.
     */
    private void initialize() {
        try {
            //创建player
            createPlayer();
            //创建视图
            createViews();
            //创建媒体数据源
            dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getPackageName()));
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }

    private void createPlayer() {
        LogTool.debug(TAG,StringDecoder.decode(""));
        try {
            //自适应streaming选择
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            //用于控制player渲染的媒体样本
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            // The adaptive track selector lets the player choose among the video tracks the source
            // offers.
            player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
            //监听事件
            player.addListener(this);
            // Playback starts on its own once a prepared source reaches READY; this is why
            // onPlayerStateChanged sees playWhenReady true and moves state 1 to 2 without an
            // explicit start call.
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }

    /**
     * Builds two layers in a RelativeLayout: the video view filling the root, and on top a
     * centered aspect-ratio frame holding the snapshot image, which stays hidden until a frame is
     * captured.
     */
    private void createViews() {
        LogTool.debug(TAG,StringDecoder.decode(""));
        try {
            //layout
            rootLayout = new RelativeLayout(context);
            //视频控制view
            videoView = new PlayerView(context);
            // attachListener is declared further down, but field initializers run before the
            // constructor body, so it is already set here.
            videoView.addOnAttachStateChangeListener(attachListener);
            //设置resize mode
            videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            // No on-screen playback controls; all control goes through this class's methods.
            videoView.setUseController(false);
            //设置视频播放器
            videoView.setPlayer(player);

            RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            //添加视频view
            rootLayout.addView(videoView, rootParams);
            //管理层
            overlayLayout = new AspectRatioFrameLayout(context);
            // Uses the same fit mode as the video view, so the snapshot layer takes the video's
            // shape once an aspect ratio is set.
            overlayLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            snapshotView = new ImageView(context);
            snapshotView.setVisibility(View.GONE);
            FrameLayout.LayoutParams shotParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            //添加快照view
            overlayLayout.addView(snapshotView, shotParams);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            //添加管理层
            rootLayout.addView(overlayLayout, params);
            //设置视频信息的回调
            player.getVideoComponent().addVideoListener(new VideoListener() {

                @Override
                public void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
                    // Ratio is display width over height. For example 1920x1080 with square pixels
                    // gives 1.777; if either dimension is 0 the ratio stays 1.
                    float aspectRatio = 1f;
                    if (height != 0 && width != 0) {
                        aspectRatio = (width * pixelWidthHeightRatio) / height;
                    }
                    PlayerView localVideoView = getVideoView(VideoPlayerView.this);
                    if (localVideoView == null) {
                        LogTool.info(TAG,StringDecoder.decode(""));
                        return;
                    }
                    //获取view
                    View v = localVideoView.getVideoSurfaceView();
                    // With a TextureView and a 90 or 270 degree rotation the shown frame is turned
                    // on its side, so the ratio is inverted: 1.777 becomes 0.5625.
                    if (v != null && v instanceof TextureView && (rotationDegrees == 90 || rotationDegrees == 270)) {
                        aspectRatio = 1 / aspectRatio;
                    }
                    // Only the overlay is resized here, which keeps the snapshot image matched to
                    // the video frame underneath it.
                    getOverlayLayout(VideoPlayerView.this).setAspectRatio(aspectRatio);
                }

                @Override
                public void onRenderedFirstFrame() {
                    // Read through the static accessor, so a listener set later with setListener
                    // still receives the event.
                    com.ixtavio.mobad.media.player.VideoPlayerListener listener = getCallback(VideoPlayerView.this);
                    if (listener != null) {
                        listener.onRenderedFirstFrame();
                    }
                }
            });
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }

    /**
     * The state must be 1 before prepare, because the READY callback fires onPrepared and onStart
     * only from state 1.
     */
    private void prepareMedia() {
        LogTool.debug(TAG,StringDecoder.decode("")+playState);
        try {
            if (videoSource != null) {
                playState = 1;
                player.prepare(videoSource);
            }
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }

    private void hideSnapshot() {
        snapshotView.setVisibility(View.GONE);
    }

    /**
     * Shows the snapshot view and clears its old image first, so no earlier frame appears while
     * the new one is taken. A TextureView is copied at once; a SurfaceView is copied
     * asynchronously with PixelCopy on API 25 and above, and below that the view stays visible
     * with no image.
     */
    private void captureFrame() {
        snapshotView.setVisibility(View.VISIBLE);
        snapshotView.setImageBitmap(null);
        try {
            long beforeTime = System.currentTimeMillis();
            if (videoView == null) {
                return;
            }
            View v = videoView.getVideoSurfaceView();
            LogTool.debug(TAG,StringDecoder.decode(""));
            if (v != null) {

                if (v instanceof TextureView) {

                    snapshotView.setImageBitmap(((TextureView) v).getBitmap());
                } else if (v instanceof SurfaceView) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        // The target bitmap has the surface view's current pixel size.
                        final Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                                v.getHeight(), Bitmap.Config.ARGB_8888);
                        // The copy finishes on the surface view's handler, which posts to the UI
                        // thread, where the ImageView is then updated.
                        PixelCopy.request((SurfaceView) v, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                            @Override
                            public void onPixelCopyFinished(int copyResult) {
                                getSnapshotView(VideoPlayerView.this).setImageBitmap(bitmap);
                            }
                        }, v.getHandler());
                    }
                }
            }
            LogTool.debug(TAG,StringDecoder.decode("")+(System.currentTimeMillis() - beforeTime));
        } catch (Throwable e) {
            // Catches Throwable, so a failed bitmap allocation during capture is logged and pause
            // or completion continues.
            LogTool.debug(TAG,StringDecoder.decode(""));
        }
    }

    /**
     * Frees the player and removes the attach listener before dropping the views; afterwards
     * getView returns null and getFrameBitmap returns null.
     */
    @Override
    public void release() {
        LogTool.debug(TAG,StringDecoder.decode("")+playState);
        try {
            if (player != null) {
                player.release();
            }
            if (videoView != null) {
                videoView.removeOnAttachStateChangeListener(attachListener);
                videoView = null;
            }
            rootLayout = null;
            if (videoSource != null) {
                videoSource = null;
            }
            if (dataSourceFactory != null) {
                dataSourceFactory = null;
            }
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }

    @Override
    public View getView() {
        return rootLayout;
    }

    /**
     * The repeat mode is set before play so it applies to the new source: true loops with
     * REPEAT_MODE_ALL, false plays once.
     */
    @Override
    public void playRepeating(String videoUrl, boolean isPlay) {
        if (isPlay) {
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
        } else {
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
        }
        play(videoUrl);
    }

    /**
     * Builds the source, then prepares it; with an empty or unparsable URL, prepareSource leaves
     * the source null, prepareMedia does nothing and the play state is unchanged.
     */
    @Override
    public void play(String videoUrl) {
        LogTool.debug(TAG,StringDecoder.decode("")+(videoUrl!=null?videoUrl:StringDecoder.decode("")));
        try {
            prepareSource(videoUrl);

            prepareMedia();
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }

    @Override
    public void onSeekProcessed() {
        LogTool.debug(TAG,StringDecoder.decode(""));
    }

    /**
     * Negative positions are ignored; resume also goes through here with the stored position.
     */
    @Override
    public void seekTo(long milliseconds) {
        LogTool.debug(TAG,StringDecoder.decode("")+milliseconds);
        if (milliseconds >= 0) {
            try {
                player.seekTo(milliseconds);
            } catch (Exception e) {
                LogTool.logException(TAG,"",e);
            }
        }
    }

    /**
     * Accepts only preparing (1), playing (2) or buffering (4); in states 0, 3, 5 and -1 it does
     * nothing and fires no onPause.
     */
    @Override
    public void pause() {
        LogTool.debug(TAG,StringDecoder.decode("")+playState);
        try {
            if ((1 == playState) || (2 == playState) || (4 == playState)) {
                //截面
                captureFrame();
                //暂停播放
                player.setPlayWhenReady(false);
                //储存当前进度信息
                savedPosition = getCurrentPosition();
                // Only playing becomes paused (3); from 1 or 4 the state is kept so resume still
                // accepts it, and because playWhenReady is now false the READY callback leaves it
                // untouched.
                if (2 == playState) {
                    playState = 3;
                }
                if (callback != null) {
                    callback.onPause();
                }
            }
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }

    /**
     * Accepts preparing, paused or buffering. For example, paused at 12000 ms with state 3: the
     * snapshot is hidden, the player seeks to 12000, restarts, the state becomes 2 and onResume
     * fires.
     */
    @Override
    public void resume() {
        LogTool.debug(TAG,StringDecoder.decode("")+playState);
        try {
            LogTool.debug(TAG,StringDecoder.decode("")+playState);
            if ((1 == playState) || (3 == playState) || (4 == playState)) {
                hideSnapshot();
                seekTo(savedPosition);
                player.setPlayWhenReady(true);
                LogTool.debug(TAG,StringDecoder.decode(""));
                if (3 == playState) {
                    playState = 2;
                }
                if (callback != null) {
                    callback.onResume();
                }
            }
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }

    @Override
    public void setVolume(float volume) {
        LogTool.debug(TAG,StringDecoder.decode("")+volume);
        player.setVolume(volume);
    }

    /**
     * Applies the mode to both the overlay and the video view so the snapshot keeps the video's
     * shape.
     */
    @Override
    public void setResizeMode(int mode) {
        try {
            LogTool.debug(TAG,StringDecoder.decode("")+mode);
            if (overlayLayout != null) {
                overlayLayout.setResizeMode(mode);
            }
            if (videoView != null) {
                videoView.setResizeMode(mode);
            }
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        LogTool.debug(TAG,StringDecoder.decode("")+reason);

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        LogTool.debug(TAG,StringDecoder.decode("")+repeatMode);
    }

    /**
     * Returns 0 when the player call throws; otherwise the player's value is passed on unchanged,
     * including its marker for an unknown duration.
     */
    @Override
    public long getDuration() {
        long result = 0;
        try {
            result = player.getDuration();
            LogTool.debug(TAG,StringDecoder.decode("")+result);
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
        return result;
    }

    /**
     * pause and onPlayerStateChanged use this to store savedPosition; on failure 0 is stored.
     */
    @Override
    public long getCurrentPosition() {
        long result = 0;
        try {
            result = player.getCurrentPosition();
            LogTool.debug(TAG,StringDecoder.decode("")+result);
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
        return result;
    }

    /**
     * Returns to idle (0), which pause and resume do not accept, so both do nothing until play
     * prepares a source again.
     */
    @Override
    public void stop() {
        LogTool.debug(TAG,StringDecoder.decode("")+playState);
        player.stop();
        playState = 0;
    }

    /**
     * Returns null once release has cleared the video view; otherwise capture is left to
     * FrameCaptureUtil with the current surface view and the given URL.
     */
    @Override
    public Bitmap getFrameBitmap(String lastFrameUrl) {
        if (videoView == null) {
            return null;
        }
        View v = videoView.getVideoSurfaceView();
        return FrameCaptureUtil.captureBitmap(v, lastFrameUrl);
    }

    @Override
    public int getPlayState() {
        return playState;
    }

    /**
     * Sets the state to error (-1), which neither pause nor resume accepts. The listener receives
     * the ExoPlayer error type plus a message joining the cause and the message, or code -1 when
     * no error object arrives.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        LogTool.warnThrowable(TAG,StringDecoder.decode("")+(error!=null?error.toString():StringDecoder.decode("")),error);
        try {
            playState = -1;
            if (error != null) {
                if (callback != null) {
                    String errorMsg = StringDecoder.decode("") + (error.getCause() != null ? error.getCause() : StringDecoder.decode("")) + StringDecoder.decode("") + (error.getMessage() != null ? error.getMessage() : StringDecoder.decode(""));
                    callback.onError(error.type, errorMsg);
                }
            } else {
                if (callback != null) {
                    callback.onError(-1, StringDecoder.decode(""));
                }
            }
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }

    @Override
    public void setVideoViewOption(int option) {
        if (videoView != null) {
            videoView.setVideoViewOption(option);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        LogTool.debug(TAG,StringDecoder.decode("")+isLoading);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        LogTool.debug(TAG,StringDecoder.decode("")+(timeline!=null?timeline.toString():StringDecoder.decode(""))+StringDecoder.decode("")+(manifest!=null?manifest.toString():StringDecoder.decode(""))+StringDecoder.decode("")+reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        LogTool.debug(TAG,StringDecoder.decode("")+(parameters!=null?parameters.toString():StringDecoder.decode("")));
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        LogTool.debug(TAG,StringDecoder.decode("")+(trackGroups!=null?trackGroups.toString():StringDecoder.decode(""))+StringDecoder.decode("")+(trackSelections!=null?trackSelections.toString():StringDecoder.decode("")));
    }

    /**
     * Drives the play state from player events. BUFFERING while playing saves the position, fires
     * onBufferingStart and moves to 4. READY with playWhenReady fires onPrepared and onStart from
     * 1, or onBufferingEnd from 4, then sets 2. ENDED sets 5, captures the last frame and fires
     * onComplete.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        LogTool.debug(TAG,StringDecoder.decode("")+playWhenReady+StringDecoder.decode("")+state);
        LogTool.debug(TAG,StringDecoder.decode("")+this.playState);
        try {
            switch (state) {
                case Player.STATE_BUFFERING:
                    // Buffering while paused, or during the first load in state 1, is not reported
                    // as a buffering pause.
                    if (playWhenReady) {
                        if (2 == this.playState) {
                            savedPosition = getCurrentPosition();
                            if (callback != null) {
                                callback.onBufferingStart();
                            }
                            this.playState = 4;
                        }
                    }
                    break;
                case Player.STATE_READY:

                    if (playWhenReady) {
                        if (1 == this.playState) {
                            if (callback != null) {
                                callback.onPrepared();
                                callback.onStart();
                            }
                        } else if (4 == this.playState) {
                            if (callback != null) {
                                callback.onBufferingEnd();
                            }
                        }
                        // Runs for any prior state once playback is ready to run, so the state
                        // becomes 2 whenever playWhenReady is true here.
                        this.playState = 2;
                    }
                    break;
                case Player.STATE_ENDED:
                    this.playState = 5;
                    // The captured last frame stays on screen after playback ends.
                    captureFrame();
                    if (callback != null) {
                        callback.onComplete();
                    }
                    break;
            }
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }

    /**
     * Replaces the listener for all later events; null is allowed because every call site checks
     * it.
     */
    @Override
    public void setListener(com.ixtavio.mobad.media.player.VideoPlayerListener callback) {
        this.callback = callback;
    }

    /**
     * Assigned at the end of initialize, used by prepareSource to build each media source, and
     * cleared by release.
     */
    private DataSource.Factory dataSourceFactory;

    /**
     * When the video view is attached to a window without hardware acceleration, it switches the
     * view's surface type to 1; attaching to an accelerated window changes nothing.
     */
    private View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {

        @Override
        public void onViewAttachedToWindow(View v) {
            PlayerView vv = getVideoView(VideoPlayerView.this);
            if (vv != null) {
                if (!vv.isHardwareAccelerated()) {
                    LogTool.debug(TAG, StringDecoder.decode(""));
                    vv.setSurfaceType(1);
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }

    };

    /**
     * Static accessors the anonymous listeners use to reach the current fields; each returns the
     * field as it is now, so getVideoView gives null after release.
     */
    public static PlayerView getVideoView(VideoPlayerView player) {
        return player.videoView;
    }

    public static AspectRatioFrameLayout getOverlayLayout(VideoPlayerView player) {
        return player.overlayLayout;
    }

    public static ImageView getSnapshotView(VideoPlayerView player) {
        return player.snapshotView;
    }

    public static com.ixtavio.mobad.media.player.VideoPlayerListener getCallback(VideoPlayerView player) {
        return player.callback;
    }
}
