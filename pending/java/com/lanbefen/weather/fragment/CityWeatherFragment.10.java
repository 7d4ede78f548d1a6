package com.lanbefen.weather.fragment;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wedev.tools.arouter.IModuleVariantService;
import com.wedev.tools.bean.WPageDataBean;
import com.wedev.tools.fragment.LayoutBaseFragment;
import com.lanbefen.weather.NewsLinearLayoutManager;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import com.lanbefen.weather.holder.VideoRealtimeHolder;
import com.lanbefen.weather.viewmodel.VideoBgDownModel;

import java.io.File;
import java.io.IOException;
import unnamed.MessageBus;
import unnamed.VideoResolver;
import unnamed.PlaybackController;
import unnamed.TrackSelectionArray;
import unnamed.MediaSourceFactory;
import unnamed.StringDecoder;
import unnamed.AdFlags;
import unnamed.CityCodeParser;
import unnamed.PlayerEventDispatcher;
import unnamed.PlayerEventListener;
import unnamed.Timeline;
import unnamed.MediaSourceEvents;
import unnamed.PositionInfo;
import unnamed.ConfigProvider;
import unnamed.DensityUtils;

/*城市天气*/
@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {

    public String cacheKey = "";
    public WPageDataBean pageData;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public CityWeatherAdapter adapter;
    public MessageBus videoDownloader;
    public PlaybackController listAdapter;
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public String cityCode;
    public String cityCode2;
    public String lastCityCode = "";
    public String adCode = "";
    public ConstraintLayout rootLayout;
    public int cityIndex = 0;
    public int currentPosition;
    public TextView actionTextView;
    public NewsLinearLayoutManager layoutManager;
    public View emptyView;
    public TextView hintTextView;
    public String airQuality = "";
    public IModuleVariantService variantService;
    public boolean refreshing;
    public boolean isPlayerReady = false;
    public boolean autoPlayEnabled = false;
    public boolean isPaused = false;
    public boolean created = false;
    public boolean dataLoaded = false;
    public boolean videoLoaded = false;
    public boolean tabVisible = false;
    public View backgroundView;
    public LottieAnimationView animationView;
    public LottieAnimationView loadingAnimationView;
    public View errorView;

    public final VideoBgDownModel bgDownModel = new VideoBgDownModel();
    public final void loadAndPlayVideo(String num) {
        if (ConfigProvider.getConfigValue().equals(StringDecoder.decode(""))
                || ConfigProvider.getConfigValue().equals(StringDecoder.decode(""))){
            ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
            layoutParams.height = DensityUtils.dpToPx(760.0F);
            playerView.setLayoutParams(layoutParams);
        }


        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (!isPaused && isAutoPlayEnabled() && getUserVisibleHint() && (WeatherFragment.currentTab == cityIndex) && isVisible() && !isAdLoaded() && getParentFragment() != null && getParentFragment().getUserVisibleHint()) {
            if (lm != null && lm.findFirstVisibleItemPosition() == 0) {
                if (!AdFlags.enabled) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(0));
                    if (viewHolder instanceof VideoRealtimeHolder) {
                        ((VideoRealtimeHolder) viewHolder).pauseAd();
                    }
                }
            } else {
                return;
            }
            if (ConfigProvider.getConfigValue().equals(StringDecoder.decode(""))) {
                emptyView.setVisibility(num.contains(StringDecoder.decode("")) ? View.VISIBLE : View.GONE);
            }
            videoDownloader = new MessageBus(Utils.getApp(), VideoResolver.instance.resolve(requireContext(), StringDecoder.decode("")));
//      播放器准备相关
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
            player = new SimpleExoPlayer.Builder(requireContext(), new DefaultRenderersFactory(requireContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)).build();
            player.setPlayWhenReady(true);

            boolean exist = bgDownModel.download(num);
            StringDecoder.decode("");
            String existLog = StringDecoder.decode("") + exist;
            if (!exist) {
                return;
            }
            String savePath = new File(VideoBgDownModel.getSaveDir(), num).getAbsolutePath();
            StringDecoder.decode("");
            String pathLog = StringDecoder.decode("") + savePath;

            MediaSourceFactory.Source builder = new MediaSourceFactory.Source(videoDownloader);
            builder.setPath(savePath);
            listAdapter = builder.build(Uri.fromFile(new File(savePath)));
            playerView.setPlayer(player);
            playerView.setShutterBackgroundColor(Color.TRANSPARENT);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            playerView.setUseController(false);
            player.addAnalyticsListener(new PlayerEventListener() {
                @Override
                public void onStateChanged(@NonNull EventTime eventTime, boolean playWhenReady, int playbackState) {
                    PlayerEventDispatcher.onStateChanged(this, eventTime, playWhenReady, playbackState);
                    if (playbackState == Player.STATE_READY) {
                        getPlayerView(CityWeatherFragment.this).setVisibility(View.VISIBLE);
                        if (isAutoPlayEnabled() && AdFlags.enabled) {
                            getVideoDownloadModel(CityWeatherFragment.this).playVideo(requireContext(), new File(VideoBgDownModel.getCacheDir(), CityCodeParser.toFileName(getCityCode(CityWeatherFragment.this))).getAbsolutePath());
                        }
                    } else if (playbackState == Player.STATE_IDLE) {
                        getVideoDownloadModel(CityWeatherFragment.this).setPosition(0L);
                    }
                }

                @Override
                public void onFrameRendered(@NonNull EventTime eventTime, @NonNull Surface surface) {
                    PlayerEventDispatcher.onFrameRendered(this, eventTime, surface);
                }

                @Override
                public void onBufferingStarted(@NonNull EventTime eventTime) {
                    PlayerEventDispatcher.onBufferingStarted(this, eventTime);
                }

                @Override
                public void onTracksUpdated(@NonNull EventTime eventTime, @NonNull TrackGroupArray trackGroups, @NonNull TrackSelectionArray trackSelections) {
                    PlayerEventDispatcher.onTracksUpdated(this, eventTime, trackGroups, trackSelections);
                }

                @Override
                public void onRepeatModeChanged(@NonNull EventTime eventTime, int repeatMode) {
                    PlayerEventDispatcher.onRepeatModeChanged(this, eventTime, repeatMode);
                }

                @Override
                public void onLoadError(@NonNull EventTime eventTime, @NonNull MediaSourceEvents.LoadInfo loadInfo, @NonNull MediaSourceEvents.MediaData mediaLoadData, @NonNull IOException error, boolean wasCanceled) {
                    PlayerEventDispatcher.onLoadError(this, eventTime, loadInfo, mediaLoadData, error, wasCanceled);
                }

                @Override
                public void onBufferingUpdate(@NonNull EventTime eventTime, int percentage, long bufferedDurationUs, long totalBufferedDurationUs) {
                    PlayerEventDispatcher.onBufferingUpdate(this, eventTime, percentage, bufferedDurationUs, totalBufferedDurationUs);
                }

                @Override
                public void onIdle(@NonNull EventTime eventTime) {
                    PlayerEventDispatcher.onIdle(this, eventTime);
                }

                @Override
                public void onSuspended(@NonNull EventTime eventTime) {
                    PlayerEventDispatcher.onSuspended(this, eventTime);
                }

                @Override
                public void onResumed(@NonNull EventTime eventTime) {
                    PlayerEventDispatcher.onResumed(this, eventTime);
                }

                @Override
                public void onFormatChanged(@NonNull EventTime eventTime, int trackType, @NonNull Format format) {
                    PlayerEventDispatcher.onFormatChanged(this, eventTime, trackType, format);
                }

                @Override
                public void onLoadStarted(@NonNull EventTime eventTime, @NonNull MediaSourceEvents.LoadInfo loadInfo, @NonNull MediaSourceEvents.MediaData mediaLoadData) {
                    PlayerEventDispatcher.onLoadStarted(this, eventTime, loadInfo, mediaLoadData);
                }

                @Override
                public void onLoadCompleted(@NonNull EventTime eventTime, @NonNull MediaSourceEvents.LoadInfo loadInfo, @NonNull MediaSourceEvents.MediaData mediaLoadData) {
                    PlayerEventDispatcher.onLoadCompleted(this, eventTime, loadInfo, mediaLoadData);
                }

                @Override
                public void onStopped(@NonNull EventTime eventTime) {
                    PlayerEventDispatcher.onStopped(this, eventTime);
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(@NonNull EventTime eventTime, int reason) {
                    PlayerEventDispatcher.onPlaybackSuppressionReasonChanged(this, eventTime, reason);
                }

                @Override
                public void onTimelineChanged(@NonNull EventTime eventTime, @NonNull Timeline timeline) {
                    PlayerEventDispatcher.onTimelineChanged(this, eventTime, timeline);
                }

                @Override
                public void onLoadCanceled(@NonNull EventTime eventTime, @NonNull MediaSourceEvents.LoadInfo loadInfo, @NonNull MediaSourceEvents.MediaData mediaLoadData) {
                    PlayerEventDispatcher.onLoadCanceled(this, eventTime, loadInfo, mediaLoadData);
                }

                @Override
                public void onPrepared(@NonNull EventTime eventTime) {
                    PlayerEventDispatcher.onPrepared(this, eventTime);
                }

                @Override
                public void onDecoderInitialized(@NonNull EventTime eventTime, int trackType, @NonNull String decoderName, long initializationDurationMs) {
                    PlayerEventDispatcher.onDecoderInitialized(this, eventTime, trackType, decoderName, initializationDurationMs);
                }

                @Override
                public void onSourceError(@NonNull EventTime eventTime, @NonNull Exception error) {
                    PlayerEventDispatcher.onSourceError(this, eventTime, error);
                }

                @Override
                public void onPlaying(@NonNull EventTime eventTime) {
                    PlayerEventDispatcher.onPlaying(this, eventTime);
                }

                @Override
                public void onPlaybackError(@NonNull EventTime eventTime, @NonNull ExoPlaybackException playbackError) {
                    PlayerEventDispatcher.onPlaybackError(this, eventTime, playbackError);
                }

                @Override
                public void onPositionDiscontinuity(@NonNull EventTime eventTime, int reason, @NonNull PositionInfo position) {
                    PlayerEventDispatcher.onPositionDiscontinuity(this, eventTime, reason, position);
                }

                @Override
                public void onShuffleChanged(@NonNull EventTime eventTime, boolean shuffleModeEnabled) {
                    PlayerEventDispatcher.onShuffleChanged(this, eventTime, shuffleModeEnabled);
                }

                @Override
                public void onVideoSizeChanged(@NonNull EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                    PlayerEventDispatcher.onVideoSizeChanged(this, eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
                }

                @Override
                public void onAudioSessionId(@NonNull EventTime eventTime, int audioSessionId) {
                    PlayerEventDispatcher.onAudioSessionId(this, eventTime, audioSessionId);
                }

                @Override
                public void onDroppedFrames(@NonNull EventTime eventTime, int count) {
                    PlayerEventDispatcher.onDroppedFrames(this, eventTime, count);
                }

                @Override
                public void onSkipped(@NonNull EventTime eventTime, int reason) {
                    PlayerEventDispatcher.onSkipped(this, eventTime, reason);
                }

                @Override
                public void onReady(@NonNull EventTime eventTime) {
                    PlayerEventDispatcher.onReady(this, eventTime);
                }

                @Override
                public void onPlaybackSpeedChanged(@NonNull EventTime eventTime, float playbackSpeed) {
                    PlayerEventDispatcher.onPlaybackSpeedChanged(this, eventTime, playbackSpeed);
                }

                @Override
                public void onMetadata(@NonNull EventTime eventTime, @NonNull Metadata metadata) {
                    PlayerEventDispatcher.onMetadata(this, eventTime, metadata);
                }

                @Override
                public void onLoadUpdated(@NonNull EventTime eventTime, @NonNull MediaSourceEvents.MediaData mediaLoadData) {
                    PlayerEventDispatcher.onLoadUpdated(this, eventTime, mediaLoadData);
                }

                @Override
                public void onEnded(@NonNull EventTime eventTime) {
                    PlayerEventDispatcher.onEnded(this, eventTime);
                }

                @Override
                public void onPlaybackParametersChanged(@NonNull EventTime eventTime, @NonNull PlaybackParameters playbackParameters) {
                    PlayerEventDispatcher.onPlaybackParametersChanged(this, eventTime, playbackParameters);
                }

                @Override
                public void onLoadingChanged(@NonNull EventTime eventTime, boolean isLoading) {
                    PlayerEventDispatcher.onLoadingChanged(this, eventTime, isLoading);
                }

                @Override
                public void onSurfaceSizeChanged(@NonNull EventTime eventTime, int width, int height) {
                    PlayerEventDispatcher.onSurfaceSizeChanged(this, eventTime, width, height);
                }

                @Override
                public void onBandwidthSample(@NonNull EventTime eventTime, int elapsedMs, long bytesTransferred, long bitrateEstimate) {
                    PlayerEventDispatcher.onBandwidthSample(this, eventTime, elapsedMs, bytesTransferred, bitrateEstimate);
                }

                @Override
                public void onDroppedFramesTotal(@NonNull EventTime eventTime, int count, long elapsedMs) {
                    PlayerEventDispatcher.onDroppedFramesTotal(this, eventTime, count, elapsedMs);
                }

                @Override
                public void onIsPlayingChanged(@NonNull EventTime eventTime, boolean isPlaying) {
                    PlayerEventDispatcher.onIsPlayingChanged(this, eventTime, isPlaying);
                }

                @Override
                public void onPositionUpdated(@NonNull EventTime eventTime, int reason, @NonNull PositionInfo position) {
                    PlayerEventDispatcher.onPositionUpdated(this, eventTime, reason, position);
                }
            });
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.prepare(listAdapter);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(0));
            if (viewHolder instanceof VideoRealtimeHolder && AdFlags.enabled) {
                ((VideoRealtimeHolder) viewHolder).resumeAd();
            }
        }
    }

    // Skips the default state saving.
    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {}

}
