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
import com.ixtavio.exoplayer.core.e.e;
import com.ixtavio.exoplayer.core.h.g;
import com.ixtavio.exoplayer.core.h.k;
import com.ixtavio.exoplayer.core.h.m;
import com.ixtavio.exoplayer.core.h_2;
import com.ixtavio.exoplayer.core.i.v;
import com.ixtavio.exoplayer.core.j;
import com.ixtavio.exoplayer.core.p;
import com.ixtavio.exoplayer.core.q;
import com.ixtavio.exoplayer.core.x;
import com.ixtavio.exoplayer.core.y;

import unnamed.StringDecoder;

/**
 * Video player that renders through the bundled ExoPlayer views and reports playback events
 * to a {@link com.ixtavio.mobad.media.player.VideoPlayerListener}.
 */
public class VideoPlayerView implements com.ixtavio.mobad.media.player.VideoPlayer, q.b {

    private static final String TAG = StringDecoder.decode("");

    private Context context;
    private RelativeLayout rootLayout;
    //简单的view管理器
    private com.ixtavio.exoplayer.a.a overlayLayout;
    //视频控制
    private com.ixtavio.exoplayer.a.c videoView;
    //快照显示控件
    private ImageView snapshotView;

    private x player;
    private e videoSource;
    private com.ixtavio.mobad.media.player.VideoPlayerListener callback;

    // -1 error, 0 idle, 1 preparing, 2 playing, 3 paused, 4 buffering, 5 completed
    private int playState = 0;
    private long savedPosition = 0;

    public VideoPlayerView(Context context, com.ixtavio.mobad.media.player.VideoPlayerListener callback) {
        this.context = context;
        this.callback = callback;
        initialize();
    }


    private void prepareSource(String videoPath) {
        LogTool.debug(TAG,StringDecoder.decode("")+(videoPath!=null?videoPath:StringDecoder.decode("")));
        videoSource = null;
        try {
            if (com.ixtavio.cmn.an.text.StringTool.isNullOrEmpty(videoPath)) {
                LogTool.warn(TAG,StringDecoder.decode(""));
            } else {
                Uri videoUri = Uri.parse(videoPath);
                videoSource = new com.ixtavio.exoplayer.core.e.c.a(dataSourceFactory).a(videoUri);
            }
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }


    private void initialize() {
        try {
            //创建player
            createPlayer();
            //创建视图
            createViews();
            //创建媒体数据源
            dataSourceFactory = new m(context, v.a(context, context.getPackageName()));
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }

    private void createPlayer() {
        LogTool.debug(TAG,StringDecoder.decode(""));
        try {
            //带宽估算
            k bandwidthMeter = new k();
            //自适应streaming选择
            com.ixtavio.exoplayer.core.g.a.a_2 videoTrackSelectionFactory =
                    new com.ixtavio.exoplayer.core.g.a.a_2(bandwidthMeter);
            //用于控制player渲染的媒体样本
            com.ixtavio.exoplayer.core.g.c trackSelector = new com.ixtavio.exoplayer.core.g.c(videoTrackSelectionFactory);
            player = j.a(context, trackSelector);
            //监听事件
            player.a(this);
            player.a(true);
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }

    private void createViews() {
        LogTool.debug(TAG,StringDecoder.decode(""));
        try {
            //layout
            rootLayout = new RelativeLayout(context);
            //视频控制view
            videoView = new com.ixtavio.exoplayer.a.c(context);
            videoView.addOnAttachStateChangeListener(attachListener);
            //设置resize mode
            videoView.b(0);
            videoView.a(false);
            //设置视频播放器
            videoView.a(player);

            RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            //添加视频view
            rootLayout.addView(videoView, rootParams);
            //管理层
            overlayLayout = new com.ixtavio.exoplayer.a.a(context);
            overlayLayout.a(0);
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
            player.a().a(new com.ixtavio.exoplayer.core.video.e() {

                @Override
                public void a(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
                    float aspectRatio = 1f;
                    if (height != 0 && width != 0) {
                        aspectRatio = (width * pixelWidthHeightRatio) / height;
                    }
                    com.ixtavio.exoplayer.a.c localVideoView = getVideoView(VideoPlayerView.this);
                    if (localVideoView == null) {
                        LogTool.info(TAG,StringDecoder.decode(""));
                        return;
                    }
                    //获取view
                    View v = localVideoView.b();
                    if (v != null && v instanceof TextureView && (rotationDegrees == 90 || rotationDegrees == 270)) {
                        aspectRatio = 1 / aspectRatio;
                    }
                    getOverlayLayout(VideoPlayerView.this).a(aspectRatio);
                }

                @Override
                public void a() {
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

    private void prepareMedia() {
        LogTool.debug(TAG,StringDecoder.decode("")+playState);
        try {
            if (videoSource != null) {
                playState = 1;
                player.a(videoSource);
            }
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }

    private void hideSnapshot() {
        snapshotView.setVisibility(View.GONE);
    }

    private void captureFrame() {
        snapshotView.setVisibility(View.VISIBLE);
        snapshotView.setImageBitmap(null);
        try {
            long beforeTime = System.currentTimeMillis();
            if (videoView == null) {
                return;
            }
            View v = videoView.b();
            LogTool.debug(TAG,StringDecoder.decode(""));
            if (v != null) {

                if (v instanceof TextureView) {

                    snapshotView.setImageBitmap(((TextureView) v).getBitmap());
                } else if (v instanceof SurfaceView) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        final Bitmap bitmap = Bitmap.createBitmap(((SurfaceView) v).getWidth(),
                                ((SurfaceView) v).getHeight(), Bitmap.Config.ARGB_8888);
                        PixelCopy.request((SurfaceView) v, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                            @Override
                            public void onPixelCopyFinished(int copyResult) {
                                getSnapshotView(VideoPlayerView.this).setImageBitmap(bitmap);
                            }
                        }, ((SurfaceView) v).getHandler());
                    }
                }
            }
            LogTool.debug(TAG,StringDecoder.decode("")+(System.currentTimeMillis() - beforeTime));
        } catch (Throwable e) {
            LogTool.debug(TAG,StringDecoder.decode(""));
        }
    }

    @Override
    public void release() {
        LogTool.debug(TAG,StringDecoder.decode("")+playState);
        try {
            if (player != null) {
                player.f();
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

    @Override
    public void playRepeating(String videoUrl, boolean isPlay) {
        if (isPlay) {
            player.a(2);
        } else {
            player.a(0);
        }
        play(videoUrl);
    }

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
    public void e_() {
        LogTool.debug(TAG,StringDecoder.decode(""));
    }

    @Override
    public void seekTo(long milliseconds) {
        LogTool.debug(TAG,StringDecoder.decode("")+milliseconds);
        if (milliseconds >= 0) {
            try {
                player.a(milliseconds);
            } catch (Exception e) {
                LogTool.logException(TAG,"",e);
            }
        }
    }

    @Override
    public void pause() {
        LogTool.debug(TAG,StringDecoder.decode("")+playState);
        try {
            if ((1 == playState) || (2 == playState) || (4 == playState)) {
                //截面
                captureFrame();
                //暂停播放
                player.a(false);
                //储存当前进度信息
                savedPosition = getCurrentPosition();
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

    @Override
    public void resume() {
        LogTool.debug(TAG,StringDecoder.decode("")+playState);
        try {
            LogTool.debug(TAG,StringDecoder.decode("")+playState);
            if ((1 == playState) || (3 == playState) || (4 == playState)) {
                hideSnapshot();
                seekTo(savedPosition);
                player.a(true);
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
        player.a(volume);
    }

    @Override
    public void setResizeMode(int mode) {
        try {
            LogTool.debug(TAG,StringDecoder.decode("")+mode);
            if (overlayLayout != null) {
                overlayLayout.a(mode);
            }
            if (videoView != null) {
                videoView.b(mode);
            }
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
    }

    @Override
    public void b(int mode) {
        LogTool.debug(TAG,StringDecoder.decode("")+mode);

    }

    @Override
    public void a(int volume) {
        LogTool.debug(TAG,StringDecoder.decode("")+volume);
    }

    @Override
    public long getDuration() {
        long result = 0;
        try {
            result = player.l();
            LogTool.debug(TAG,StringDecoder.decode("")+result);
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
        return result;
    }

    @Override
    public long getCurrentPosition() {
        long result = 0;
        try {
            result = player.m();
            LogTool.debug(TAG,StringDecoder.decode("")+result);
        } catch (Exception e) {
            LogTool.logException(TAG,"",e);
        }
        return result;
    }

    @Override
    public void stop() {
        LogTool.debug(TAG,StringDecoder.decode("")+playState);
        player.stop();
        playState = 0;
    }

    @Override
    public Bitmap getFrameBitmap(String lastFrameUrl) {
        if (videoView == null) {
            return null;
        }
        View v = videoView.b();
        return FrameCaptureUtil.captureBitmap(v, lastFrameUrl);
    }

    @Override
    public int getPlayState() {
        return playState;
    }

    @Override
    public void a(h_2 error) {
        LogTool.warnThrowable(TAG,StringDecoder.decode("")+(error!=null?error.toString():StringDecoder.decode("")),error);
        try {
            playState = -1;
            if (error != null) {
                if (callback != null) {
                    String errorMsg = StringDecoder.decode("") + (error.getCause() != null ? error.getCause() : StringDecoder.decode("")) + StringDecoder.decode("") + (error.getMessage() != null ? error.getMessage() : StringDecoder.decode(""));
                    callback.onError(error.a, errorMsg);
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
            videoView.c(option);
        }
    }

    @Override
    public void a(boolean isRepeat) {
        LogTool.debug(TAG,StringDecoder.decode("")+isRepeat);
    }

    @Override
    public void a(y timeline, Object manifest, int reason) {
        LogTool.debug(TAG,StringDecoder.decode("")+(timeline!=null?timeline.toString():StringDecoder.decode(""))+StringDecoder.decode("")+(manifest!=null?manifest.toString():StringDecoder.decode(""))+StringDecoder.decode("")+reason);
    }

    @Override
    public void a(p parameters) {
        LogTool.debug(TAG,StringDecoder.decode("")+(parameters!=null?parameters.toString():StringDecoder.decode("")));
    }

    @Override
    public void a(com.ixtavio.exoplayer.core.e.m trackGroups, com.ixtavio.exoplayer.core.g.g trackSelections) {
        LogTool.debug(TAG,StringDecoder.decode("")+(trackGroups!=null?trackGroups.toString():StringDecoder.decode(""))+StringDecoder.decode("")+(trackSelections!=null?trackSelections.toString():StringDecoder.decode("")));
    }

    @Override
    public void a(boolean playState, int state) {
        LogTool.debug(TAG,StringDecoder.decode("")+playState+StringDecoder.decode("")+state);
        LogTool.debug(TAG,StringDecoder.decode("")+this.playState);
        try {
            switch (state) {
                case 2:
                    if (playState) {
                        if (2 == this.playState) {
                            savedPosition = getCurrentPosition();
                            if (callback != null) {
                                callback.onBufferingStart();
                            }
                            this.playState = 4;
                        }
                    }
                    break;
                case 3:

                    if (playState) {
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
                        this.playState = 2;
                    }
                    break;
                case 4:
                    this.playState = 5;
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

    @Override
    public void setListener(com.ixtavio.mobad.media.player.VideoPlayerListener callback) {
        this.callback = callback;
    }

    private g.a dataSourceFactory;

    private View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {

        @Override
        public void onViewAttachedToWindow(View v) {
            com.ixtavio.exoplayer.a.c vv = getVideoView(VideoPlayerView.this);
            if (vv != null) {
                if (!vv.isHardwareAccelerated()) {
                    LogTool.debug(TAG, StringDecoder.decode(""));
                    vv.a(1);
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }

    };

    public static com.ixtavio.exoplayer.a.c getVideoView(VideoPlayerView viewA) {
        return viewA.videoView;
    }

    public static com.ixtavio.exoplayer.a.a getOverlayLayout(VideoPlayerView viewA) {
        return viewA.overlayLayout;
    }

    public static ImageView getSnapshotView(VideoPlayerView viewA) {
        return viewA.snapshotView;
    }

    public static com.ixtavio.mobad.media.player.VideoPlayerListener getCallback(VideoPlayerView viewA) {
        return viewA.callback;
    }
}
