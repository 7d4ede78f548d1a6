/*
 * Shows the weather page of one city inside a parent WeatherFragment, and keeps that parent
 * informed of the scroll offset, the page index and the current temperature and weather type.
 * Arguments read in onCreate name the city. onActivityCreated then finds the views, hooks up the
 * listeners and observers, and starts a pull-to-refresh and a one-minute polling timer, in that
 * order, because the later steps use the views found by initViews. Weather requests go through
 * requestWeather, which allows one request per thirty seconds unless forced, and the fetched page
 * data comes back through showWeather, which binds the list adapter and picks the background. The
 * background is a color, an image, a Lottie animation or a downloaded video looped by ExoPlayer,
 * chosen by the app flavor and the weather type, while flags such as isPaused, isAutoPlayEnabled
 * and the trio isDataLoaded, isAttached and isAutoRefresh decide which lifecycle callback, scroll
 * listener or timer may act.
 */
package com.lanbefen.weather.fragment;

import android.media.AudioManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.telravik.tool.network.response.IResponse;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wedev.tools.arouter.IModuleVariantService;
import com.wedev.tools.arouter.IModuleWidgetService;
import com.wedev.tools.bean.WPageDataBean;
import com.wedev.tools.fragment.LayoutBaseFragment;
import com.lanbefen.weather.NewsLinearLayoutManager;
import com.lanbefen.weather.R;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModel;
import com.lanbefen.weather.viewmodel.CityWeatherViewModel;
import com.lanbefen.weather.viewmodel.VideoBgDownModel;
import io.reactivex.disposables.Disposable;
import unnamed.AppServiceLocator;
import unnamed.VolumeTipHelper;
import unnamed.VideoDataSourceFactory;
import unnamed.HttpClientProvider;
import unnamed.StringDecoder;
import unnamed.AnalyticsTracker;
import unnamed.DelayedExecutor;
import unnamed.AppConfigHolder;
import android.text.TextUtils;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.lanbefen.weather.dialog.ChangeWeatherDialog;
import com.lanbefen.weathervoice.WeatherVoicePlayActivity;
import java.io.File;
import org.greenrobot.eventbus.EventBus;
import unnamed.NavigationHelper;
import kotlin.Unit;
import unnamed.ViewCallback;
import unnamed.CityCodeParser;
import unnamed.WeatherChangedEvent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.wedev.tools.holder.BaseHolder;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.CloseInsertEvent;
import unnamed.ServiceLocator;
import unnamed.AdFlags;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.NetworkUtils;
import unnamed.RefreshEvent;
import unnamed.RefreshDialog;
import unnamed.AppEnvironment;
import unnamed.PrefsStore;
import unnamed.ImageTarget;
import unnamed.LocationHolder;
import com.bumptech.glide.request.transition.Transition;
import unnamed.ImageLoader;
import unnamed.DeviceRomChecker;
import android.content.IntentFilter;
import androidx.lifecycle.Observer;
import unnamed.FeatureToggle;
import unnamed.ConfigProvider;
import unnamed.ModelProvider;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import androidx.fragment.app.DialogFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lanbefen.weather.holder.MurphyNewsHolder;
import com.lanbefen.weather.holder.MurphyNewsHolder2;
import java.util.ArrayList;
import unnamed.AppPreferences;
import android.graphics.Color;
import java.util.List;
import unnamed.VersionGate;
import unnamed.DimensionUtils;
import com.alibaba.fastjson.JSON;
import com.lanbefen.location.bean.LocationModel;
import com.lanbefen.weather.holder.MainWeatherRealtimeHolder;
import unnamed.Logger;
import unnamed.LocationProvider;
import unnamed.LocationCache;
import unnamed.TextFormatter;
import unnamed.WidgetRegistry;
import unnamed.ConfigManager;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import unnamed.ActivityGate;
import unnamed.DateChecker;
import unnamed.NetworkState;
import android.net.Uri;
import android.view.Surface;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.lanbefen.weather.holder.VideoRealtimeHolder;
import java.io.IOException;
import unnamed.VideoResolver;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import unnamed.MediaSourceFactory;
import unnamed.PlayerEventDispatcher;
import unnamed.PlayerEventListener;
import com.google.android.exoplayer2.Timeline;
import unnamed.MediaSourceEvents;
import com.google.android.exoplayer2.Player.PositionInfo;

/**
 * ARouter registers this fragment under the route path, so other modules can create it by path
 * without referring to the class directly.
 */
@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {

    /**
     * Subscription of the one-minute interval created in startAutoRefresh; onDestroyView disposes
     * it so the timer stops together with the view.
     */
    public Disposable refreshDisposable;
    public static final String TAG = StringDecoder.decode("");
    /**
     * Weather type last passed to loadBackground. refreshVideoBackground, onVisible,
     * cacheVideoIfPlaying and the player's ready callback derive the video file name from it, and
     * while it is empty none of them tries to play or remember a video.
     */
    public String backgroundWeatherType;
    public SimpleExoPlayer exoPlayer;
    public VideoDataSourceFactory messageBus;
    public MediaSource playbackController;
    public Button actionButton;
    /**
     * Layout manager of the content list, created in initViews; the item touch listener asks it
     * for the last completely visible position to detect when the final news item is fully on
     * screen.
     */
    public NewsLinearLayoutManager layoutManager;
    public String cityName;
    public LottieAnimationView voicePlayingAnimationView;
    public RecyclerView recyclerView;
    public TextView titleTextView;
    public View headerView;
    public LottieAnimationView voiceAnimationView;
    /**
     * Adapter of the content list: showWeather binds the first page data into it, later data goes
     * through showPage, and the visibility callbacks pause or resume its playback.
     */
    public CityWeatherAdapter adapter;
    /**
     * Page data last handed to the adapter. It stays null until the first successful showWeather,
     * which makes that first call bind at once while later calls update after a delay;
     * showEarlyWarnings reads its warning list.
     */
    public WPageDataBean pageData;
    public PlayerView playerView;
    public IModuleWidgetService widgetService;
    public View statusBarView;
    public LottieAnimationView playingAnimationView;
    public View maskView;
    public TextView tipTextView;
    public LottieAnimationView weatherAnimationView;
    public int scrollOffset;
    public FrameLayout videoContainer;
    public String areaName;
    public SmartRefreshLayout refreshLayout;
    public ImageView backgroundImageView;
    public IModuleVariantService variantService;
    public ConstraintLayout rootLayout;
    /**
     * Set true when the parent reports this page as expanded and false when collapsed. While true,
     * isReady makes applyWeatherBackground and loadBackground return early, pull-to-refresh is
     * disabled, and loadAndPlayVideo is allowed to start the video.
     */
    public boolean isAutoPlayEnabled;
    /**
     * City label from the arguments. For the first city, requestWeather rebuilds it from the
     * located district plus POI or street, and the voice feature uses it as the city name through
     * getCityName.
     */
    public String cacheKey = "";
    public String lastCityCode = "";
    /**
     * Area code of the city: taken from the arguments, replaced by a built-in default when empty,
     * and for the first city overwritten by the located area code. It keys the weather fetch, the
     * AdFlags.flags lookups and the voice text request.
     */
    public String adCode = "";
    /**
     * Vertical scroll distance summed from the list's dy values; it is zeroed whenever the list
     * cannot scroll further up, and is sent to the parent for the header offset and alpha.
     */
    public int scrollY = 0;
    /**
     * Animation URL that applyWeatherBackground last applied, used to skip restarting the same
     * animation. It is overwritten with backgroundUrl, which can be null, so the method resets it
     * to an empty string before comparing.
     */
    public String cityTag = "";
    /**
     * One of three flags that must all be true before refreshWeatherIfExpired sends a request;
     * setUserVisibleHint and onScrollOffsetChanged set it, and a request that goes out clears it.
     */
    public boolean isAutoRefresh = false;
    public boolean hasShownTip = false;
    public boolean isVisibleToUser = false;
    /**
     * Second of the three refresh flags, set by onVisible and onScrollOffsetChanged and cleared
     * when refreshWeatherIfExpired sends a request.
     */
    public boolean isDataLoaded = false;
    public boolean isViewCreated = false;
    public int retryCount = 0;
    public Boolean pendingRefresh = null;
    public boolean isVideoPlaying = false;
    /**
     * View model that does the actual fetch; its loading state blocks overlapping requests, and it
     * holds the flag that limits the offline report to one.
     */
    public final AppCityWeatherViewModel appWeatherViewModel = new AppCityWeatherViewModel();
    public boolean isVideoPrepared = false;
    /**
     * True from onActivityCreated until the first onVisible. While it is set, the one-minute timer
     * skips its ticks, scroll offsets are not reported to the parent, and loadAndPlayVideo refuses
     * to start; the first onVisible clears it and runs the full initial reload.
     */
    public boolean isPaused = false;
    public boolean isVoicePlaying = false;
    /**
     * Time of the last request sent by refreshWeatherIfExpired; starting at 0 makes the first
     * check pass the five-minute gate.
     */
    public long lastRefreshTime = 0L;
    /**
     * Minimum gap in milliseconds between two requests that are not forced, applied by
     * requestWeather(boolean) and by canRefresh.
     */
    public long refreshInterval = 30000L; // 30秒
    /**
     * Time the last request actually went out from requestWeather(boolean). It is set before the
     * fetch starts, so calls that follow within thirty seconds are throttled even while that fetch
     * is still running.
     */
    public long lastCheckTime = 0L;
    public String lastWeatherType = "";
    public boolean hasReportedShow = false;
    /**
     * Result of the last volume check in onVolumeClick, true when the media volume is zero or at
     * most 3 percent of its maximum.
     */
    public boolean isVolumeLow = false;
    public int loadCount = 0;
    public static Disposable weatherDisposable;
    /**
     * Player for the video background. loadAndPlayVideo replaces it on every start, and
     * onDestroyView releases it and sets it to null; every other use checks for null first.
     */
    public SimpleExoPlayer player;
    public LottieAnimationView voiceDefaultAnimationView;
    public LottieAnimationView weatherLottieView;
    public TextView hintTextView;
    public View topBackgroundView;
    /**
     * Set once the player first reaches the ready state; the voice callback shows the hint text
     * only after that.
     */
    public boolean isPlayerReady = false;
    /**
     * Set in onCreate; setUserVisibleHint ignores calls that arrive before it.
     */
    public boolean created = false;
    public FrameLayout backgroundFrame;
    public LottieAnimationView refreshAnimationView;
    /**
     * Adapter index of the last item while a touch lands inside the final news holder, otherwise
     * 0; onPause resets it.
     */
    public int cityPosition = 0;
    /**
     * Per-area flag from AdFlags.flags, passed to CityCodeParser when the animation URL or video
     * file name is chosen.
     */
    public Boolean customBackground = null;
    public boolean isAttached = false;
    public final VideoBgDownModel bgDownModel = new VideoBgDownModel();
    /**
     * Position of this city among the parent's pages, read from the arguments. Index 0 is the
     * located city, which alone re-reads the location, reports offline once, updates widgets and
     * observes the refresh and page-selected channels.
     */
    public int cityIndex = 0;
    /**
     * View model whose requestWeather(index, callback) runs before several of the refresh paths
     * call back into this fragment's own request.
     */
    public final CityWeatherViewModel viewModel = new CityWeatherViewModel(Utils.getApp());
    public ImageView backgroundImage;
    /**
     * Set on the first non-null page data; refreshRealtimeHolder does nothing until then.
     */
    public boolean hasData = false;
    /**
     * Number of close events received for the interstitial ad since this fragment was created.
     */
    public int closedInsertAdCount = 0;
    public static final String CACHE_KEY = StringDecoder.decode("");
    /**
     * Current weather type, temperature text and description, filled by showWeather and forwarded
     * to the parent by notifyParentWeather and onScrollOffsetChanged; notifyParentWeather sends
     * nothing while the type is empty.
     */
    public String weatherType;
    public String weatherDescription;
    public String temperature = "";
    public Boolean customVideoBackground = null;
    public int refreshFrom = 0;
    public LottieAnimationView bgLottieView;
    public View backgroundView; // title_bg
    public View dimMaskView;
    public Button changeWeatherButton;
    public TextView actionTextView;
    /**
     * Five minutes in milliseconds, 5 * 60 * 1000 = 300000, the least time between two requests
     * from refreshWeatherIfExpired.
     */
    private static final long AUTO_REFRESH_INTERVAL = 5 * 60 * 1000;
    /**
     * Media source built for the current video file and handed to the player's prepare.
     */
    public MediaSource mediaSource;
    public Boolean lastVisibleState = null;
    /**
     * True once a downward scroll reaches the end of the list or the final news item is fully
     * visible; an upward scroll that leaves room below clears it, but only while isReady is true.
     */
    public boolean scrolledToBottom = false;
    public String cityKey = "";
    public boolean touchStarted = false;
    public boolean newsAttached = false;
    public CityWeatherAdapter cityWeatherAdapter;
    /**
     * Data source factory made fresh on each successful start in loadAndPlayVideo and passed into
     * the media source builder.
     */
    public VideoDataSourceFactory dataSourceFactory;
    /**
     * 0 while the list is idle or at the top, and -1 while it is being dragged or scrolled away
     * from the top.
     */
    public int currentPosition;
    public boolean refreshing;
    public boolean autoPlayEnabled = false;
    public boolean videoLoaded = false;
    public boolean tabVisible = false;

    static {
        StringDecoder.decode("");
    }

    /**
     * Reports the given index to the parent together with the current scrollY.
     */
    public static void callNotifyParentIndex(CityWeatherFragment fragment, int index) {
        fragment.notifyParentIndex(index);
    }

    public static NewsLinearLayoutManager getLayoutManager(CityWeatherFragment fragment) {
        return fragment.layoutManager;
    }

    public static CityWeatherAdapter getAdapter(CityWeatherFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Starts the voice weather report. Each exit path calls the click tracker before returning, so
     * the instrumentation records every click, including ones that stop early. The steps are:
     * require a logged-in user, require the fragment to be attached, get the audio service, warn
     * if the volume is low, register playback callbacks, and then request the report text for this
     * area.
     */
    @SensorsDataInstrumented
    private void onVolumeClick(View v) {

        if (!AppServiceLocator.getServiceHub().isLoggedIn()) {
            ToastUtils.showShort(StringDecoder.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // After the login check, the fragment must still be attached, because requireActivity
        // below throws otherwise.
        if (!isAdded()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AudioManager audioManager = null;
        try {
            // Any exception while getting the service is swallowed and leaves the manager null,
            // which the next check turns into a toast and an early return.
            audioManager = (AudioManager) requireActivity().getSystemService(StringDecoder.decode(""));
        } catch (Exception ignored) {

        }
        if (null == audioManager) {
            ToastUtils.showShort(StringDecoder.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // warn when the media volume is muted or low
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A muted stream is handled apart from the others, so the percentage below is only
        // computed when the current volume is non-zero.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            VolumeTipHelper.show(StringDecoder.decode(""));
            isVolumeLow = true;
        } else {
            // Integer percentage of the maximum: volume 1 of 15 gives 100 / 15 = 6 and passes,
            // while volume 1 of 40 gives 100 / 40 = 2 and shows the tip.
            int volumePercent = currentVolume * 100 / maxVolume;
            if (volumePercent <= 3) {
                VolumeTipHelper.show(StringDecoder.decode(""));
                isVolumeLow = true;
            } else {
                isVolumeLow = false;
            }
        }
        // Callbacks registered under this city's label switch the two voice animations. Start
        // hides the idle animation and loops the playing one, and also shows the hint text once
        // the video player has been ready; stop and error both restore the idle state. Each change
        // is posted through DelayedExecutor and not applied directly inside the callback.
        AppServiceLocator.getServiceHub().registerCallback(cacheKey, new AppServiceLocator.LifecycleCallback() {
            @Override
            public void onStart() {
                DelayedExecutor.post(() -> {
                    if (CityWeatherFragment.getVoiceDefaultAnimationView(CityWeatherFragment.this).isAnimating()) {
                        CityWeatherFragment.getVoiceDefaultAnimationView(CityWeatherFragment.this).cancelAnimation();
                    }
                    if (CityWeatherFragment.isVideoReady(CityWeatherFragment.this)) {
                        CityWeatherFragment.getHintTextView(CityWeatherFragment.this).setVisibility(View.VISIBLE);
                    }

                    CityWeatherFragment.getVoiceDefaultAnimationView(CityWeatherFragment.this).setVisibility(View.GONE);
                    CityWeatherFragment.getVoicePlayingAnimationView(CityWeatherFragment.this).setVisibility(View.VISIBLE);
                    CityWeatherFragment.getVoicePlayingAnimationView(CityWeatherFragment.this).setAnimation(StringDecoder.decode(""));
                    CityWeatherFragment.getVoicePlayingAnimationView(CityWeatherFragment.this).playAnimation();
                });
            }

            @Override
            public void onStop() {
                DelayedExecutor.post(() -> {
                    CityWeatherFragment.getVoicePlayingAnimationView(CityWeatherFragment.this).setVisibility(View.GONE);
                    CityWeatherFragment.getVoicePlayingAnimationView(CityWeatherFragment.this).cancelAnimation();
                    CityWeatherFragment.getHintTextView(CityWeatherFragment.this).setVisibility(View.GONE);
                    CityWeatherFragment.getVoiceDefaultAnimationView(CityWeatherFragment.this).playAnimation();
                    CityWeatherFragment.getVoiceDefaultAnimationView(CityWeatherFragment.this).setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onError() {
                DelayedExecutor.post(() -> {
                    CityWeatherFragment.getVoicePlayingAnimationView(CityWeatherFragment.this).setVisibility(View.GONE);
                    CityWeatherFragment.getVoicePlayingAnimationView(CityWeatherFragment.this).cancelAnimation();
                    CityWeatherFragment.getHintTextView(CityWeatherFragment.this).setVisibility(View.GONE);
                    CityWeatherFragment.getVoiceDefaultAnimationView(CityWeatherFragment.this).playAnimation();
                    CityWeatherFragment.getVoiceDefaultAnimationView(CityWeatherFragment.this).setVisibility(View.VISIBLE);
                });
            }
        });

        // Asks for the report text of this area; on failure a fixed prefix plus the app name is
        // passed to the voice service instead, so playback is attempted in both cases.
        HttpClientProvider.getClient().get(adCode, null, null, new IResponse<String>() {
            @Override
            public void onFailure(String code, String message) {
                AppServiceLocator.getServiceHub().showCityMessage(CityWeatherFragment.getCityName(CityWeatherFragment.this),
                        StringDecoder.decode("") + Utils.getApp().getResources().getString(R.string.app_name));
            }

            @Override
            public void onSuccess(String response) {
                AppServiceLocator.getServiceHub().showCityMessage(CityWeatherFragment.getCityName(CityWeatherFragment.this), response);
            }
        });

        AnalyticsTracker.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Forwards to updateHeaderAlpha, which reports scrollY to the parent and fades the title
     * background for some flavors.
     */
    public static void callUpdateHeaderAlpha(CityWeatherFragment fragment) {
        fragment.updateHeaderAlpha();
    }

    /**
     * Calls update on every attached list holder.
     */
    public static void callRefreshHolders(CityWeatherFragment fragment) {
        fragment.updateVisibleHolders();
    }

    /**
     * Stores the flag and returns the value it was given.
     */
    public static boolean setAutoRefresh(CityWeatherFragment fragment, boolean autoRefresh) {
        fragment.isAutoRefresh = autoRefresh;
        return autoRefresh;
    }

    /**
     * True when more than thirty seconds have passed since the last request went out.
     */
    public static boolean callCanRefresh(CityWeatherFragment fragment) {
        return fragment.canRefresh();
    }

    public static int getScrollY(CityWeatherFragment fragment) {
        return fragment.scrollY;
    }

    /**
     * The observed value is ignored: any event triggers a request with no network check whose
     * second argument forces it past the thirty-second throttle.
     */
    private void onDataUpdated(Integer tag) {
        if (!isAdded()) return;
        requestWeather(Boolean.FALSE, true);
    }

    /**
     * The type argument is ignored. The weather type comes from the page data currently held by
     * the app view model, and nothing happens while that holds no data. Three flavors go through
     * loadBackground, which also starts the video download; every other flavor gets a static or
     * animated background only.
     */
    private void updateWeatherView(String type) {
        WPageDataBean pageData = appWeatherViewModel.getWeatherLiveData().getValue();
        if (pageData == null) return;

        String realTimeWeather = pageData.realTimeWeather.getWeatherType();
        if (StringDecoder.decode("").equals(AppConfigHolder.getConfig().getFlavor()) || StringDecoder.decode("").equals(AppConfigHolder.getConfig().getFlavor()) || StringDecoder.decode("").equals(AppConfigHolder.getConfig().getFlavor())) {
            loadBackground(realTimeWeather);
        } else {
            applyWeatherBackground(realTimeWeather);
        }
    }

    // 播放器






    // Static accessors used from the fragment's callbacks
    public static int setScrollY(CityWeatherFragment fragment, int i) {
        // Stores the new scroll distance and returns it, so the scroll listener can reset and
        // accumulate in place.
        fragment.scrollY = i;
        return i;
    }

    public static LottieAnimationView getVoicePlayingAnimationView(CityWeatherFragment fragment) {
        return fragment.voicePlayingAnimationView;
    }

    public static VideoBgDownModel getBgDownModel(CityWeatherFragment fragment) {
        return fragment.bgDownModel;
    }

    public static RecyclerView getRecyclerView(CityWeatherFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Stores the flag and returns the value it was given, like the other setters here.
     */
    public static boolean setDataLoaded(CityWeatherFragment fragment, boolean z) {
        fragment.isDataLoaded = z;
        return z;
    }

    public static void callReloadWeather(CityWeatherFragment fragment) {
        // Network-checked request that is not forced, so it still obeys the thirty-second
        // throttle.
        fragment.requestWeather(Boolean.TRUE, false);
    }

    public static int setCityPosition(CityWeatherFragment fragment, int i) {
        fragment.cityPosition = i;
        return i;
    }

    public static boolean getVisibleToUser(CityWeatherFragment fragment) {
        return fragment.isVisibleToUser;
    }

    public static void callRefreshPage(CityWeatherFragment fragment) {
        fragment.refreshPage();
    }

    public static boolean isCreated(CityWeatherFragment fragment) {
        return fragment.created;
    }

    public static TextView getHintTextView(CityWeatherFragment fragment) {
        return fragment.hintTextView;
    }

    /**
     * Forwards to onParentVisibilityChanged, which switches pull-to-refresh and isAutoPlayEnabled.
     */
    public static void callUpdateVisibility(CityWeatherFragment fragment, boolean z) {
        fragment.onParentVisibilityChanged(z);
    }

    public static boolean isVolumeLow(CityWeatherFragment fragment) {
        return fragment.isVolumeLow;
    }

    public static LottieAnimationView getWeatherLottieView(CityWeatherFragment fragment) {
        return fragment.weatherLottieView;
    }

    public static CityWeatherViewModel getViewModel(CityWeatherFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Used for the second and later page data: showWeather calls it 300 ms after new data arrives,
     * with the bean captured at that time.
     */
    private void showPageData(WPageDataBean bean) {
        adapter.showPage(getChildFragmentManager(), bean,
                cacheKey, adCode, cityIndex);
    }

    /**
     * The dialog reports the chosen weather type back through onWeatherTypeSelected, which redraws
     * the background as if the weather were that type.
     */
    @SensorsDataInstrumented
    private void onChangeWeatherClicked(View view) {
        new ChangeWeatherDialog(getHostActivity(), adCode, this::onWeatherTypeSelected).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Stops only a player that is actually playing, but always sets the saved video position back
     * to 0, so the next play starts from the beginning.
     */
    private void stopVideoAndReset(String ignored) {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        bgDownModel.setPosition(0L);
    }

    /**
     * Restarts the background video for the stored weather type. Two flavors derive the file name
     * using customBackground and a third without it; for any other flavor, and while no type is
     * stored, nothing happens.
     */
    private void refreshVideoBackground(String ignored) {
        if (TextUtils.isEmpty(this.backgroundWeatherType)) {
            return;
        }
        boolean multiCityEnabled = AppConfigHolder.getConfig().getFlavor().equals(StringDecoder.decode(""))
                || AppConfigHolder.getConfig().getFlavor().equals(StringDecoder.decode(""));
        if (multiCityEnabled) {
            loadAndPlayVideo(CityCodeParser.parseOrDefault(this.backgroundWeatherType, customBackground));
        } else if (AppConfigHolder.getConfig().getFlavor().equals(StringDecoder.decode(""))) {
            loadAndPlayVideo(CityCodeParser.parse(this.backgroundWeatherType));
        }
    }

    private void resetVideoTimer(String ignored) {
        bgDownModel.setPosition(0L);
    }

    /**
     * The given callback is not invoked; the view model runs its request for this city first, and
     * then a forced request follows and a WeatherChangedEvent is posted.
     */
    private void scheduleCityRefresh(ViewCallback callback) {
        viewModel.requestWeather(cityIndex, () -> requestWeatherAndPostChange());
    }

    /**
     * Adds the status bar height to the height the top view already has, so a second call would
     * add it again; initViews schedules it once.
     */
    private void applyStatusBarPadding() {
        int statusHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = topBackgroundView.getLayoutParams();
        layoutParams.height = layoutParams.height + statusHeight;
        topBackgroundView.setLayoutParams(layoutParams);
    }

    /**
     * Request with no network check whose second argument forces it past the throttle; returns
     * null as the Kotlin Unit result expected by the callback type.
     */
    private Unit requestWeatherWithoutNetworkCheck() {
        requestWeather(Boolean.FALSE, true);
        return null;
    }

    /**
     * Forced, network-checked request, followed by a WeatherChangedEvent on the default EventBus
     * for other subscribers.
     */
    private Unit requestWeatherAndPostChange() {
        requestWeather(Boolean.TRUE, true);
        EventBus.getDefault().post(new WeatherChangedEvent());
        return null;
    }

    /**
     * Runs after the video download reports that playback may start. The same flavor choice as in
     * refreshVideoBackground picks the file name. If the voice playback screen is on top, an empty
     * value is also posted on a NavigationHelper channel, even when the type is empty.
     */
    private void playVideoBackground(String weatherType) {
        if (!TextUtils.isEmpty(weatherType)) {
            if (AppConfigHolder.getConfig().getFlavor().equals(StringDecoder.decode("")) || AppConfigHolder.getConfig().getFlavor().equals(StringDecoder.decode(""))) {
                loadAndPlayVideo(CityCodeParser.parseOrDefault(weatherType, customBackground));
            } else if (AppConfigHolder.getConfig().getFlavor().equals(StringDecoder.decode(""))) {
                loadAndPlayVideo(CityCodeParser.parse(weatherType));
            }
        }
        // 如果是语音播报页面
        if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity() instanceof WeatherVoicePlayActivity) {
            NavigationHelper.navigate(StringDecoder.decode(""), "");
        }
    }

    /**
     * When a type is stored, auto play is on and the player is playing, the video model remembers
     * the full path of the file for that type, built from the video directory and the file name
     * derived from the type.
     */
    private void cacheVideoIfPlaying(String ignored) {
        if (!TextUtils.isEmpty(this.backgroundWeatherType) && isAutoPlayEnabled) {
            if (player == null) return;
            if (player.isPlaying()) {
                String path = new File(VideoBgDownModel.getVideoDir(), CityCodeParser.toFileName(this.backgroundWeatherType)).getAbsolutePath();
                bgDownModel.rememberPlayingPath(requireContext(), path);
            }
        }
    }

    /**
     * Completion callback of downloadVideoBg; the video only starts when the download reports
     * true, and then the start goes through DelayedExecutor and not inline.
     */
    private Unit scheduleVideoLoad(String weatherType, Boolean autoPlay) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (autoPlay) {
            DelayedExecutor.execute(() -> playVideoBackground(weatherType));
        }
        return null;
    }

    /**
     * Redraws the background for the type picked in the dialog; one flavor also posts that type on
     * a NavigationHelper channel.
     */
    private Unit onWeatherTypeSelected(String weatherType) {
        applyWeatherBackground(weatherType);
        boolean isAllCities = AppConfigHolder.getConfig().getFlavor().equals(StringDecoder.decode(""));
        if (isAllCities) {
            NavigationHelper.navigate(StringDecoder.decode(""), weatherType);
        }
        return null;
    }

    /**
     * Adapts showWeather to the Unit-returning callback that the view model's fetch expects.
     */
    private Unit handlePageData(WPageDataBean data) {
        showWeather(data);
        return null;
    }

    /**
     * Forced, network-checked request in Unit form, handed to the view model by loadWeather.
     */
    private Unit requestWeatherCheckingNetwork() {
        requestWeather(Boolean.TRUE, true);
        return null;
    }

    /**
     * Registered only for the first city. Starting the refresh animation fires the refresh
     * listener, and so sends a network-checked request that is not forced.
     */
    private void onWeatherRefresh(Integer index) {
        refreshLayout.autoRefresh();
    }

    /**
     * Acts only while the parent's current page index is 0: it asks the parent to refresh and then
     * starts the pull-to-refresh of this page.
     */
    private void onWeatherPageSelected(Integer index) {
        StringDecoder.decode("");
        String key = StringDecoder.decode("") + WeatherFragment.currentIndex;
        if (WeatherFragment.currentIndex == 0) {
            Fragment parent = getParentFragment();
            if (parent instanceof WeatherFragment) {
                ((WeatherFragment) parent).refreshParent();
            }
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Runs the same path as a user pull, that is, a network-checked request that is not forced.
     */
    public static void dispatchRefreshRequested(CityWeatherFragment fragment) {
        fragment.onRefreshRequested(fragment.refreshLayout);
    }

    public static String getCacheKey(CityWeatherFragment fragment) {
        return fragment.cacheKey;
    }

    public static String getBackgroundWeatherType(CityWeatherFragment fragment) {
        return fragment.backgroundWeatherType;
    }

    // Refreshes the first holder in the list whose type is 1.
    private void refreshTypeOneHolder() {
        if (recyclerView != null) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                if (childViewHolder instanceof BaseHolder) {
                    BaseHolder holder = (BaseHolder) childViewHolder;
                    if (holder.getHolderType() == 1) {
                        holder.refresh();
                        return;
                    }
                }
            }
        }
    }

    public static PlayerView getPlayerView(CityWeatherFragment fragment) {
        return fragment.playerView;
    }

    public static SmartRefreshLayout getRefreshLayout(CityWeatherFragment fragment) {
        return fragment.refreshLayout;
    }

    /**
     * Runs on the main thread for each close event posted to the default EventBus; the
     * subscription lasts from onCreate to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(CloseInsertEvent closeInsertEvent) {
        closedInsertAdCount++;
    }

    /**
     * initViews must run first, because the listeners and observers use the views it finds.
     * isPaused is set before the first onVisible, which then takes the full reload path.
     * initLoadState starts both the first pull-to-refresh and the polling timer.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
        initListeners();
        observeViewModels();
        isPaused = true;
        initAnimationView();
        initLoadState();

        checkActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.weather_city_fragment;
    }

    /**
     * Registers for EventBus events, undone in onDestroy, and reads the city's code, label, area
     * code and index from the arguments. An empty area code, whether missing or given as empty, is
     * replaced by a built-in default.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            lastCityCode = getArguments().getString(StringDecoder.decode(""));
            cacheKey = getArguments().getString(StringDecoder.decode(""));
            adCode = getArguments().getString(StringDecoder.decode(""));
            cityIndex = getArguments().getInt(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(adCode)) {
            adCode = StringDecoder.decode("");
        }
        widgetService = ServiceLocator.getInstance().getWidgetService();
        variantService = ServiceLocator.getInstance().getVariantService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Disposes the polling timer and releases the video player along with the view; player is set
     * to null so any later call creates a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * The hint is always stored in isAutoRefresh, but the rest only runs after onCreate and once
     * the adapter exists. The page counts as visible only if the hint is true and the parent's
     * current index is this city, and that decides whether the adapter resumes or pauses playback.
     * An expired data check follows, and on hide every attached holder is updated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isAutoRefresh = isVisibleToUser;
        if (!created) return;
        if (null != adapter) {
            this.isVisibleToUser = isVisibleToUser && WeatherFragment.currentIndex == cityIndex;
            if (this.isVisibleToUser) {
                adapter.resumePlayback();
            } else {
                adapter.pausePlayback();
            }
            refreshWeatherIfExpired();

            if (!isVisibleToUser) {
                updateVisibleHolders();
            }
        }
    }

    /**
     * Stops a playing video and rewinds the saved position to 0 when the page is hidden.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();

        if (player != null && player.isPlaying()) {
            player.stop();
        }
        bgDownModel.setPosition(0L);
    }

    /**
     * Deferred through View.post so it runs on the UI thread after the current work is done.
     */
    public void scheduleStatusBarPadding() {
        topBackgroundView.post(this::applyStatusBarPadding);
    }

    /**
     * Resets the touch position, pauses the adapter and updates the holders, marks the page as not
     * visible, and stops and rewinds the video.
     */
    @Override
    public void onPause() {
        if (cityPosition > 0) {
            cityPosition = 0;
        }
        super.onPause();
        if (null != adapter) {
            adapter.pausePlayback();
            updateVisibleHolders();
        }
        isVisibleToUser = false;
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        bgDownModel.setPosition(0L);
    }

    /**
     * Marks the page as attached, one of the three flags needed for an expired-data refresh, and
     * then runs that check.
     */
    @Override
    public void onResume() {
        super.onResume();
        isAttached = true;
        refreshWeatherIfExpired();
    }

    /**
     * The first call after onActivityCreated, while isPaused is set, pushes the header, weather
     * and index to the parent and reloads the data; later calls only refresh the holders that ask
     * for it. Both cases then run the expiry check, replay the realtime holder animation once data
     * exists, and restart the background video for the stored type using the same flavor choice as
     * refreshVideoBackground.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        isDataLoaded = true;
        if (this.isPaused) {
            updateHeaderAlpha();
            notifyParentWeather();
            notifyParentIndex(0);
            this.isPaused = false;
            reloadWeatherData();
        } else if(null != this.recyclerView && this.recyclerView.getChildCount() != 0) {
            refreshVisibleHolders();
        }
        refreshWeatherIfExpired();
        if (this.hasData) {
            this.refreshRealtimeHolder();
        }

        if (TextUtils.isEmpty(this.backgroundWeatherType)) {
            return;
        }

        if (AppConfigHolder.getConfig().getFlavor().equals(StringDecoder.decode(""))
                || AppConfigHolder.getConfig().getFlavor().equals(StringDecoder.decode(""))) {
            loadAndPlayVideo(CityCodeParser.parseOrDefault(this.backgroundWeatherType, this.customBackground));
        } else if (AppConfigHolder.getConfig().getFlavor().equals(StringDecoder.decode(""))) {
            loadAndPlayVideo(CityCodeParser.parse(this.backgroundWeatherType));
        }
    }

    /**
     * Runs on every scroll event. On matching devices, once the location is ready, and only if the
     * step has not run in this instance nor been recorded in preferences, it waits until the
     * second list item is fully on screen. It then schedules playFirstVideoHolder one second later
     * and records the step both in memory and in preferences, so it runs only once.
     */
    public final void checkAndShowTip() {
        if (DeviceRomChecker.isOppoAndGroup() &&
                LocationHolder.INSTANCE.isReady() &&
                !hasShownTip &&
                !PrefsStore.getBoolean(StringDecoder.decode(""))) {

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager &&
                    layoutManager.getChildCount() >= 2) {

                // 检查第二个item是否完全可见
                View secondItem = layoutManager.findViewByPosition(1);
                if (isViewFullyVisible(secondItem, (LinearLayoutManager) layoutManager)) {

                    // 延迟显示
                    scheduleDelayedCheck();
                    hasShownTip = true;
                    PrefsStore.putBoolean(StringDecoder.decode(""), true);
                }
            }
        }
    }

    /**
     * Sets the image view's background in this order: a non-zero color wins, then a non-empty URL,
     * then a non-zero drawable resource, and with none of them the view is left as it is. A color
     * of 0 therefore counts as no color. When isOld is true the new picture is set at once;
     * otherwise it fades in over 500 ms from the current background, or from transparent when
     * there is none.
     */
    public final void setBackgroundWithTransition(@ColorInt  int color, @DrawableRes int drawableRes, String url, ImageView imageView,boolean isOld) {

        if (color != 0) {
            imageView.setBackgroundColor(color);
            imageView.setImageResource(R.drawable.bg_transparent);
            return;
        }

        // With isOld true, the loaded image becomes the view's image drawable; otherwise it
        // becomes the background through the fade, so the two modes draw on different layers of
        // the view.
        if (!TextUtils.isEmpty(url)) {
            StringDecoder.decode("");
            String key = StringDecoder.decode("")+url;
            {
                ImageLoader.with(imageView)
                        .load(url)
                        .into(new ImageTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                if (isOld){
                                    imageView.setImageDrawable(resource);

                                }else {
                                    // 创建过渡动画
                                    android.graphics.drawable.Drawable background = imageView.getBackground() != null ? imageView.getBackground() : new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT);

                                    TransitionDrawable transitionDrawable = new TransitionDrawable(
                                            new Drawable[]{background, resource}
                                    );

                                    int duration = 500;
                                    transitionDrawable.startTransition(duration);

                                    imageView.setBackground(transitionDrawable);

                                }


                            }

                        });
            }
        } else if (drawableRes != 0) {
            if (isOld){
                imageView.setBackgroundResource(drawableRes);
            }else {
                // 过渡到新的背景
                android.graphics.drawable.Drawable newDrawable = ResourcesCompat.getDrawable(
                        getResources(),
                        drawableRes,
                        null
                );

                android.graphics.drawable.Drawable background = imageView.getBackground() != null ? imageView.getBackground() : new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT);

                TransitionDrawable transitionDrawable = new TransitionDrawable(
                        new Drawable[]{background, newDrawable}
                );

                int duration = 500;
                transitionDrawable.startTransition(duration);

                imageView.setBackground(transitionDrawable);
            }

        }
    }

    /**
     * With network checking on and a connection present, or with checking off, this goes straight
     * to requestWeather(boolean), and the second argument becomes that method's force flag.
     * Offline, the first city sends the analytics event once per app view model, and every city
     * ends its refresh, posts a failed RefreshEvent and shows a retry dialog.
     */
    public void requestWeather(Boolean checkNetwork, boolean isSilent) {
        if (checkNetwork) {
            if (NetworkUtils.isConnected()) {
                requestWeather(isSilent);
            } else {
                // 无网络：首个城市只上报一次，然后弹出重试弹窗
                if(!appWeatherViewModel.isOfflineReported()){
                    if(cityIndex == 0){
                        AnalyticsTracker.track(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                AdFlags.STATUS,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(AppEnvironment.INSTANCE.isActive(Utils.getApp()) ? "" : ""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                        );
                        // The flag is only set inside the first-city branch, so other cities never
                        // mark the offline report as sent.
                        appWeatherViewModel.setOfflineReported(true);
                    }
                }
                endRefresh();
                EventBus.getDefault().post(new RefreshEvent(false, false, cityIndex));
                RefreshDialog refreshDialog = new RefreshDialog(getHostActivity());
                refreshDialog.setCallback(new RefreshDialog.Callback() {
                    @Override
                    public void onRetry() {
                         // Retry checks the network again but is not forced, so a retry within
                         // thirty seconds of the last request that went out is dropped by the
                         // throttle.
                         requestWeather(Boolean.TRUE, false);
                    }

                    @Override
                    public void onClose() {
                        // Closing the dialog only stops the refresh animation; no request is made.
                        if (getRefreshLayout(CityWeatherFragment.this) != null) {
                            getRefreshLayout(CityWeatherFragment.this).finishRefresh();
                        }
                    }
                });
                refreshDialog.show();

            }
        } else {
            requestWeather(isSilent);
        }
    }

    /**
     * Refreshes only the attached holders that report needsRefresh; holders scrolled off screen
     * are skipped.
     */
    public final void refreshVisibleHolders() {
        if (recyclerView == null) return;

        // 获取当前可见的所有itemView
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);

            // 判断是否是你关心的ViewHolder类型
            if (viewHolder instanceof BaseHolder) {
                BaseHolder baseHolder = (BaseHolder) viewHolder;

                // 调用你自定义的方法
                if (baseHolder.needsRefresh()) {
                    baseHolder.refresh();
                }
            }
        }
    }

    /**
     * Ends any refresh in progress and, unless the first onVisible is still pending, pushes the
     * header to the parent with a flag that is true while currY is below 300 dp. It then sets all
     * three refresh flags, so the next expiry check may send a request.
     */
    public void onScrollOffsetChanged(int currY) {
        endRefresh();
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + !isPaused;

        if (!isPaused && getParentFragment() instanceof WeatherFragment) {
            WeatherFragment fragment = (WeatherFragment) getParentFragment();
            fragment.updateHeader(
                    currY < DimensionUtils.dpToPx(300.0F),
                    lastCityCode,
                    cacheKey,
                    adCode,
                    temperature,
                    weatherType,
                    weatherDescription,
                    cityIndex
            );
        }

        isDataLoaded = true;
        isAttached = true;
        isAutoRefresh = true;
    }

    /**
     * Expanded: the parent is told, pull-to-refresh is turned off and isAutoPlayEnabled is set,
     * which lets the video play but makes both background methods return early. Collapsed reverses
     * all three. Nothing changes unless the parent is a WeatherFragment.
     */
    public final void onParentVisibilityChanged(boolean isVisible) {
        if (getParentFragment() instanceof WeatherFragment) {
            WeatherFragment fragment = (WeatherFragment) getParentFragment();
            if (isVisible) {
                fragment.onChildExpanded();
                refreshLayout.setEnableRefresh(false);
                isAutoPlayEnabled = true;
            } else {
                fragment.onChildCollapsed();
                isAutoPlayEnabled = false;
                refreshLayout.setEnableRefresh(true);
            }
        }
    }

    /**
     * Runs playFirstVideoHolder after one second through DelayedExecutor.
     */
    public final void scheduleDelayedCheck() {
        DelayedExecutor.postDelayed(this::playFirstVideoHolder, 1000L);
    }

    /**
     * The type is stored before the early return, so the video methods can still use it while auto
     * play is on. One flavor loads a static image from the variant service into the background
     * image, and the others get applyWeatherBackground. For every flavor the video download then
     * starts, and its completion flag is passed on to scheduleVideoLoad.
     */
    public final void loadBackground(String weatherType) {
        backgroundWeatherType = weatherType;
        if (isReady()) {
            return;
        }
        customVideoBackground = AdFlags.flags.get(adCode);
        if (StringDecoder.decode("").equals(AppConfigHolder.getConfig().getFlavor())) {
            // a static image replaces the dynamic background
            String imageUrl = variantService.getBackgroundUrl(weatherType, adCode);
            ImageLoader.with(requireContext())
                    .load(imageUrl)
                    .into(backgroundImage);
        } else {
            applyWeatherBackground(weatherType);
        }
        bgDownModel.downloadVideoBg(weatherType, customVideoBackground,
                flag -> scheduleVideoLoad(weatherType, flag), value -> null);
    }

    /**
     * Finds the views, sets up the content list and the flavor-specific visibility, and then
     * schedules the status bar padding. The list keeps up to 50 off-screen item views in its
     * cache, so scrolling back reuses them without binding them again.
     */
    public void initViews() {
        playerView = rootView.findViewById(R.id.player_view);
        ConstraintLayout languageLayout = rootView.findViewById(R.id.layout_solarTerms);
        rootLayout = rootView.findViewById(R.id.rootLayoutView);
        actionTextView = rootView.findViewById(R.id.tv_voice_text);
        voiceDefaultAnimationView = rootView.findViewById(R.id.lottie_voice_default);
        voicePlayingAnimationView = rootView.findViewById(R.id.lottie_voice_playing);
        hintTextView = rootView.findViewById(R.id.tv_voice_down);
        backgroundImage = rootView.findViewById(R.id.iv_weather_image_bg);
        backgroundFrame = rootView.findViewById(R.id.fl_wallpaper_layout);
        topBackgroundView = rootView.findViewById(R.id.view_top_bg);
        if (ConfigProvider.getValue().equals(StringDecoder.decode(""))) {
            backgroundImage.setBackgroundResource(R.drawable.waring_white);
        }

        weatherLottieView = rootView.findViewById(R.id.weather_lottie_view);
        bgLottieView = rootView.findViewById(R.id.weather_lottie_view_bg);
        // Uses the same view id as backgroundFrame above, so both names refer to the same layout.
        FrameLayout flWallpaperLayout = rootView.findViewById(R.id.fl_wallpaper_layout);

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);

        recyclerView = rootView.findViewById(R.id.content_recycler_view);
        backgroundView = rootView.findViewById(R.id.view_title_bg);
        dimMaskView = rootView.findViewById(R.id.view_mask);

        layoutManager = new NewsLinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created here, so setUserVisibleHint, onPause and the observers can only
        // reach it after onActivityCreated has run.
        adapter = new CityWeatherAdapter(StringDecoder.decode(""), getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(50);

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));

        changeWeatherButton = rootView.findViewById(R.id.btn_change_weather);
        // The change-weather button stays as the layout defines it unless the toggle is on; only
        // then is it shown and given its click handler.
        if (FeatureToggle.isEnabled()) {
            changeWeatherButton.setVisibility(View.VISIBLE);
            changeWeatherButton.setOnClickListener(v -> onChangeWeatherClicked(v));
        }

        // One flavor hides both Lottie views and shows the dim mask in their place.
        if (StringDecoder.decode("").equals(AppConfigHolder.getConfig().getFlavor())) {
            weatherLottieView.setVisibility(View.GONE);
            bgLottieView.setVisibility(View.GONE);
            dimMaskView.setVisibility(View.VISIBLE);
        }

        scheduleStatusBarPadding();
    }

    /**
     * Subscribes to NavigationHelper channels and one shared LiveData. The first channel switches
     * the adapter between its empty state and its content, and shows the empty state only when the
     * value matches and the page is visible. The LiveData observer is tied to the view lifecycle
     * and asks the parent to show its tip. The remaining channels route to the refresh and video
     * helpers above.
     */
    public final void observeViewModels() {
        NavigationHelper.observe(StringDecoder.decode(""), this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!isAdded()) return;
                if (getAdapter(CityWeatherFragment.this) == null) {
                    return;
                }

                if (StringDecoder.decode("").equals(s) && getVisibleToUser(CityWeatherFragment.this)) {
                    getAdapter(CityWeatherFragment.this).showEmptyState();
                } else {
                    getAdapter(CityWeatherFragment.this).showContent();
                }
            }
        });

        ModelProvider.getInstance().getLiveData(StringDecoder.decode("")).observe(getViewLifecycleOwner(), new Observer<Object>() {

            @Override
            public void onChanged(Object o) {
                if (!isAdded()) return;
                Fragment parentFragment = getParentFragment();
                if (parentFragment != null && parentFragment instanceof WeatherFragment) {
                    WeatherFragment weatherFragment = (WeatherFragment) parentFragment;
                    if (weatherFragment.shouldShowTip()) {
                        weatherFragment.showTip();
                    }
                }
            }
        });

        NavigationHelper.observeInt(StringDecoder.decode(""), this, value -> {
            onDataUpdated(value);
        });

        // 只有第一个城市需要处理
        if (cityIndex == 0) {
            NavigationHelper.observeInt(StringDecoder.decode(""), this, value -> {
                onWeatherRefresh(value);
            });

            NavigationHelper.observeInt(StringDecoder.decode(""), this, value -> {
                onWeatherPageSelected(value);
            });
        }

        NavigationHelper.observe(StringDecoder.decode(""), this, value -> {
            updateWeatherView(value);
        });

        NavigationHelper.observe(StringDecoder.decode(""), this, value -> {
            stopVideoAndReset(value);
        });

        NavigationHelper.observe(StringDecoder.decode(""), this, value -> {
            refreshVideoBackground(value);
        });

        NavigationHelper.observe(StringDecoder.decode(""), this, value -> {
            resetVideoTimer(value);
        });

        NavigationHelper.observe(StringDecoder.decode(""), this, value -> {
            cacheVideoIfPlaying(value);
        });
    }

    /**
     * Does nothing without a parent fragment. The cast is unchecked, so a parent here must be a
     * WeatherFragment; it is told first, and then this page's refresh animation is finished.
     */
    public final void endRefresh() {
        if (getParentFragment() != null) {
            ((WeatherFragment) getParentFragment()).notifyParentRefresh();
            refreshLayout.finishRefresh();
        }
    }

    // 刷新天气
    public final void refreshWeatherIfExpired() {
        // Example: with the last request at 0 ms, a call at 299000 ms fails the 300000 ms gate,
        // ends the refresh and posts a failed RefreshEvent, while a call at 300000 ms passes. The
        // first call always passes because lastRefreshTime starts at 0.
        long currentTime = System.currentTimeMillis();
        // 判断是否可以刷新（距离上次刷新超过5分钟）
        if (currentTime - lastRefreshTime >= AUTO_REFRESH_INTERVAL) {
            // Even after five minutes, a request only goes out once visibility, onResume or a
            // scroll has set all three flags since the last request; otherwise the refresh is only
            // ended.
            if (isDataLoaded && isAttached && isAutoRefresh) {
                String message = StringDecoder.decode("") + backgroundWeatherType;

                // The time is stored and the flags cleared before the request, so another call
                // soon after waits for a new five minutes and for fresh flag sets.
                lastRefreshTime = System.currentTimeMillis();
                isDataLoaded = false;
                isAttached = false;
                isAutoRefresh = false;

                // The view model's request runs first, and its callback then sends this fragment's
                // own request with no network check, forced past the throttle.
                viewModel.requestWeather(cityIndex, () -> {
                    return requestWeatherWithoutNetworkCheck();
                });
            }  else {
                endRefresh();
            }
        } else {

            endRefresh();

            EventBus.getDefault().post(new RefreshEvent(false, false, cityIndex));
        }
    }

    /**
     * The view model's request runs first and then a forced, network-checked request follows.
     */
    public final void loadWeather() {
        viewModel.requestWeather(cityIndex, () -> requestWeatherCheckingNetwork());
    }

    /**
     * Reports the current scroll distance to the parent, if the parent is a WeatherFragment.
     */
    public final void notifyParentOffset() {
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            ((WeatherFragment) parent).notifyParentOffset(scrollY);
        }
    }

    /**
     * Hooks pull-to-refresh to a network-checked request that is not forced. It adds a touch
     * listener that keeps the parent informed of drags and releases, an item touch listener that
     * hands scrolling to the final news item while a touch lands inside it, and a scroll listener
     * that tracks scrollY, the header fade and the end of the list.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initListeners() {
        refreshLayout.setOnRefreshListener(layout -> {
            this.onRefreshRequested(layout);
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Release and cancel events reach the parent only when it is a WeatherFragment,
                // but the move branch casts without checking.
                if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    if (getParentFragment() instanceof WeatherFragment)
                        ((WeatherFragment) getParentFragment()).onTouchRelease();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    ((WeatherFragment) CityWeatherFragment.this.getParentFragment()).onCityTouch();
                    if (getScrollY(CityWeatherFragment.this) > 0 || getRecyclerView(CityWeatherFragment.this).canScrollVertically(-1)) {
                        setCurrentPage(CityWeatherFragment.this, -1);
                    }
                }
                // Returning false leaves the event to the list, so normal scrolling is not
                // affected.
                return false;
            }
            
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
                // Returns false in every case, so the list itself never intercepts here; the
                // method only looks at the final adapter item. Example: with 8 items it checks
                // position 7 and, while that item is fully visible, records 7 for a touch inside
                // it or 0 for a touch outside.
                setTouchStarted(CityWeatherFragment.this, true);
                int count = getRecyclerView(CityWeatherFragment.this).getLayoutManager().getItemCount();
                View childView = getRecyclerView(CityWeatherFragment.this).getLayoutManager().findViewByPosition(count - 1);
                if (childView != null) {
                    if (recyclerView.getChildViewHolder(childView) instanceof MurphyNewsHolder) {
                        MurphyNewsHolder murphyNewsHolder = (MurphyNewsHolder) recyclerView.getChildViewHolder(childView);
                        
                        if (isResumed(CityWeatherFragment.this)) {
                            boolean isViewVisible = (getLayoutManager(CityWeatherFragment.this).findLastCompletelyVisibleItemPosition() == count - 1);
                            if (isViewVisible) {
                                boolean intercept = murphyNewsHolder.isTouchInside(event.getRawX(), event.getRawY());
                                // A touch inside the news holder stops the parents from
                                // intercepting, so the holder's own content can take the gesture.
                                recyclerView.requestDisallowInterceptTouchEvent(intercept);
                                if (intercept) {
                                    setCityPosition(CityWeatherFragment.this, count - 1);
                                } else {
                                    setCityPosition(CityWeatherFragment.this, 0);
                                }
                            }
                            setScrolledToBottom(CityWeatherFragment.this, isViewVisible);
                        }
                        
                    }
                    // Same handling for the second news holder type, with the same positions and
                    // flags.
                    if (recyclerView.getChildViewHolder(childView) instanceof MurphyNewsHolder2) {
                        MurphyNewsHolder2 murphyNewsHolder2 = (MurphyNewsHolder2) recyclerView.getChildViewHolder(childView);
                        if (isResumed(CityWeatherFragment.this)) {
                            boolean isViewVisible = (getLayoutManager(CityWeatherFragment.this).findLastCompletelyVisibleItemPosition() == count - 1);
                            if (isViewVisible) {
                                boolean intercept = murphyNewsHolder2.isTouchInside(event.getRawX(), event.getRawY());
                                recyclerView.requestDisallowInterceptTouchEvent(intercept);
                                if (intercept) {
                                    setCityPosition(CityWeatherFragment.this, count - 1);
                                } else {
                                    setCityPosition(CityWeatherFragment.this, 0);
                                }
                            }
                            setScrolledToBottom(CityWeatherFragment.this, isViewVisible);
                        }
                        
                    }
                }
                return false;
            }
            
            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
            
            }
            
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // At the very top the distance is zeroed and the parent gets a fresh header,
                // whatever the scroll state.
                if (!getRecyclerView(CityWeatherFragment.this).canScrollVertically(-1)) {
                    setScrollY(CityWeatherFragment.this, 0);
                    updateHeaderAlpha(CityWeatherFragment.this);
                    notifyParentWeather(CityWeatherFragment.this);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setRefreshing(CityWeatherFragment.this, true);
                    setCurrentPage(CityWeatherFragment.this, 0);
                } else {
                    setCurrentPage(CityWeatherFragment.this, -1);
                }
                // Starting a drag asks for a weather reload, which the thirty-second throttle
                // drops if a request went out recently; coming to rest refreshes the holders that
                // ask for it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    reloadWeatherData(CityWeatherFragment.this);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshVisibleHolders(CityWeatherFragment.this);
                }
            }
            
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // At the top scrollY is zeroed but still gets this event's dy added, so for that
                // event it holds dy, not 0.
                if (!getRecyclerView(CityWeatherFragment.this).canScrollVertically(-1)) {
                    setScrollY(CityWeatherFragment.this, 0);
                    setCurrentPage(CityWeatherFragment.this, 0);
                }
                setScrollY(CityWeatherFragment.this, getScrollY(CityWeatherFragment.this) + dy);
                updateHeaderAlpha(CityWeatherFragment.this);
                notifyParentWeather(CityWeatherFragment.this);
                // Moving down with no room left below marks the end of the list; moving up with
                // room below clears that mark, but only while isReady is true.
                if (dy > 0 && !getRecyclerView(CityWeatherFragment.this).canScrollVertically(1)) {
                    setScrolledToBottom(CityWeatherFragment.this, true);
                } else if (dy < 0 && isReady() && getRecyclerView(CityWeatherFragment.this).canScrollVertically(1)) {
                    setScrolledToBottom(CityWeatherFragment.this, false);
                }
                // Checked on every scroll event, though it acts at most once.
                checkAndShowTip(CityWeatherFragment.this);
            }
        });
    }

    /**
     * Shows the warning dialog only when page data exists and holds at least one early warning.
     * The list is copied into a bundle and the dialog fragment is built through ARouter, so the
     * route must lead to a DialogFragment for the cast. The shown state is then recorded in
     * preferences.
     */
    public void showEarlyWarnings() {
        if (getChildFragmentManager() == null) return;
        final WPageDataBean pageData = this.pageData;
        if (pageData == null) return;
        
        if (CollectionUtils.isNotEmpty(pageData.earlyWarningWeathers)) {
            ArrayList listData = new ArrayList<>();
            listData.addAll(pageData.earlyWarningWeathers);
            
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(StringDecoder.getKey(""), listData);
            
            DialogFragment dialogFragment = (DialogFragment) ARouter.getInstance()
                    .build(StringDecoder.getKey(""))
                    .withBundle(StringDecoder.getKey(""), bundle)
                    .withInt(StringDecoder.getKey(""), 0).navigation();
            dialogFragment.show(getChildFragmentManager(), "");
            AppPreferences.markShown(StringDecoder.getKey(""));
        }
    }

    /**
     * The voice service hub is set up here before the click handler is attached, because
     * onVolumeClick asks that hub for the login state.
     */
    public final void initAnimationView() {
        
        AppServiceLocator.init();
        
        voiceDefaultAnimationView.setAnimation(StringDecoder.getKey(""));
        voiceDefaultAnimationView.playAnimation();
        actionTextView.setOnClickListener(this::onVolumeClick);
    }

    /**
     * Always reports scrollY to the parent. For three flavors it also fades the title background
     * by scrollY * 5.2 / screen height: on a 2000 px screen, 200 px gives 0.52, and a value of 1
     * is reached at about 385 px.
     */
    public final void updateHeaderAlpha() {
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            ((WeatherFragment) parent).onPageOffset(scrollY);
        }
        if (AppConfigHolder.getConfig().getFlavor().equals(StringDecoder.getKey(""))
                || AppConfigHolder.getConfig().getFlavor().equals(StringDecoder.getKey(""))
                || AppConfigHolder.getConfig().getFlavor().equals(StringDecoder.getKey(""))) {
            float alpha = (scrollY * 5.2f / ScreenUtils.getAppScreenHeight());
            backgroundView.setAlpha(alpha);
        }
    }

    // Picks the background color, image and animation for the weather of this city, depending on the app brand.
    public final void applyWeatherBackground(String weatherType) {
        // Nothing is changed while auto play is on, which leaves the video in charge of the
        // background.
        if (isReady()) return;
        if(cityTag == null)
            cityTag = "";

        String flavor = AppConfigHolder.getConfig().getFlavor();

        customBackground = AdFlags.flags.get(adCode);
        // Reset the weather animation
        ViewGroup.LayoutParams animLayoutParams = weatherLottieView.getLayoutParams();
        animLayoutParams.height = DimensionUtils.dpToPx(450.0F);
        weatherLottieView.setLayoutParams(animLayoutParams);

        weatherLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        weatherLottieView.setVisibility(View.GONE);

        // Default URL, color and animation target
        String assetUrl = "";
        int bgColor = 0;
        boolean useLottie = false;
        String backgroundUrl = null;

        ViewGroup.LayoutParams layoutParams = backgroundImage.getLayoutParams();
        // Default resource for the type and area; a branch that sets a non-zero color makes it
        // irrelevant, since the color wins in setBackgroundWithTransition.
        int assetResId = CityCodeParser.parseIconId(weatherType,adCode);
        bgLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Branding overrides
        if (DeviceRomChecker.matchesGroupAndNotFlagged() && VersionGate.sdk.getSdkInt() == 0) {
            assetUrl = CityCodeParser.parseImageUrl(weatherType,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;

        } else if (StringDecoder.decode("").equals(flavor) ||
                StringDecoder.decode("").equals(flavor)) {
            // Color-only branches: a non-zero color makes setBackgroundWithTransition paint that
            // color and clear the image, and since no animation URL is set, the weather animation
            // ends up invisible.
            bgColor = Color.parseColor(StringDecoder.decode(""));

        } else if (StringDecoder.decode("").equals(flavor) && !DeviceRomChecker.isExtendedCheck()) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(flavor) && !DeviceRomChecker.isExtendedCheck()) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(flavor) && !DeviceRomChecker.isExtendedCheck()) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(flavor)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(flavor)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(flavor)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(flavor)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(flavor)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(flavor)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(flavor)) {
            // These branches also hide the background animation and paint the wallpaper frame
            // instead of the root layout.
            bgColor = Color.parseColor(StringDecoder.decode(""));
            bgLottieView.setVisibility(View.INVISIBLE);
            backgroundFrame.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(flavor) || StringDecoder.decode("").equals(flavor) ||
                StringDecoder.decode("").equals(flavor) || StringDecoder.decode("").equals(flavor)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            bgLottieView.setVisibility(View.INVISIBLE);
            backgroundFrame.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(flavor) || StringDecoder.decode("").equals(flavor)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            bgLottieView.setVisibility(View.INVISIBLE);
            backgroundFrame.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(flavor)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            bgLottieView.setVisibility(View.INVISIBLE);
            backgroundFrame.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(flavor)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            bgLottieView.setVisibility(View.INVISIBLE);
            backgroundFrame.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(flavor) || StringDecoder.decode("").equals(flavor)) {
            // Image branches: the variant service gives an image URL, the image is made 760 dp
            // tall, and useLottie puts any animation on the background view and sets the image
            // without a fade. No animation URL is set here, so the background animation is hidden.
            assetUrl = variantService.resolveVariantUrl(weatherType,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;

        } else if (StringDecoder.decode("").equals(flavor)) {
            assetUrl = variantService.resolveVariantUrl(weatherType,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;
        } else if (StringDecoder.decode("").equals(flavor)) {
            assetUrl = variantService.resolveVariantUrl(weatherType,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;
        } else if (StringDecoder.decode("").equals(flavor)) {
            assetUrl = variantService.resolveVariantUrl(weatherType,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;
        } else if (StringDecoder.decode("").equals(flavor)) {
            assetUrl = variantService.resolveVariantUrl(weatherType,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;
        } else if (StringDecoder.decode("").equals(flavor)) {
            assetUrl = variantService.resolveVariantUrl(weatherType,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;
        } else if (StringDecoder.decode("").equals(flavor)) {
            assetUrl = variantService.resolveVariantUrl(weatherType,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;

        } else if (StringDecoder.decode("").equals(flavor)) {
            // Uses the fallback icon and a fallback animation URL with a 600 dp weather animation.
            // useLottie stays false, so the animation plays on the weather view and the icon fades
            // in.
            assetResId = CityCodeParser.parseFallbackId(weatherType,adCode);
            backgroundUrl = CityCodeParser.parseFallbackUrl(weatherType,adCode);
            animLayoutParams.height = DimensionUtils.dpToPx(600.0F);
            weatherLottieView.setLayoutParams(animLayoutParams);
            weatherLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else if (flavor.equals(StringDecoder.decode(""))) {
            // Image with an overlay animation: a 609 dp image loaded from the variant URL, with
            // the overlay animation on the background view.
            assetUrl = variantService.resolveVariantUrl(weatherType,adCode);
            layoutParams.height = DimensionUtils.dpToPx(609.0F);
            backgroundImage.setLayoutParams(layoutParams);
            backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backgroundImage.setBackgroundColor(0);
            backgroundUrl = CityCodeParser.parseOverlayAnimationUrl(weatherType,adCode);
            bgLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            useLottie = true;

        } else if (flavor.equals(StringDecoder.decode(""))) {
            assetUrl = variantService.resolveVariantUrl(weatherType,adCode);
            layoutParams.height = DimensionUtils.dpToPx(609.0F);
            backgroundImage.setLayoutParams(layoutParams);
            backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backgroundImage.setBackgroundColor(0);
            backgroundUrl = CityCodeParser.parseOverlayAnimationUrl(weatherType,adCode);
            bgLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            useLottie = true;

        } else if (flavor.equals(StringDecoder.decode("")) || flavor.equals(StringDecoder.decode(""))) {
            // The first entry of the variant list, if there is one, colors both the wallpaper
            // frame and the title background; an empty list leaves them as they were.
            List<Integer> variantIds = variantService.parseVariantIds(weatherType,adCode);
            assetUrl = variantService.resolveVariantUrl(weatherType,adCode);
            layoutParams.height = DimensionUtils.dpToPx(600.0F);
            backgroundImage.setLayoutParams(layoutParams);
            backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (variantIds.size() > 0) {
                backgroundFrame.setBackgroundColor(variantIds.get(0));
                backgroundView.setBackgroundColor(variantIds.get(0));
            }
            useLottie = true;

        } else if ((flavor.equals(StringDecoder.decode("")) && DeviceRomChecker.isExtendedCheck()) || flavor.equals(StringDecoder.decode(""))) {
            // Hides both animations and paints a fixed root color. With the resource set to 0, the
            // color at 0 and the URL empty, setBackgroundWithTransition draws nothing.
            weatherLottieView.setVisibility(View.GONE);
            bgLottieView.setVisibility(View.GONE);
            rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            backgroundImage.setBackgroundColor(0);
            assetResId = 0;

        } else if (flavor.equals(StringDecoder.decode("")) || flavor.equals(StringDecoder.decode(""))) {
            // Only the title background gets a color here; the default icon resource then fades in
            // as the background image.
            backgroundView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));

        } else if (StringDecoder.decode("").equals(flavor)) {
            List<Integer> variantIds = variantService.parseVariantIds(weatherType,adCode);
            // Uses the second entry of the variant list without checking its size, so for these
            // flavors the list must hold at least two entries.
            assetResId = variantIds.get(1);
            backgroundImage.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));

            bgLottieView.setImageResource(assetResId);
            bgLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layoutParams.height = DimensionUtils.dpToPx(1300.0F);
            backgroundImage.setLayoutParams(layoutParams);
            bgLottieView.setLayoutParams(layoutParams);
        } else if (StringDecoder.decode("").equals(flavor)) {
            List<Integer> variantIds = variantService.parseVariantIds(weatherType,adCode);
            assetResId = variantIds.get(1);
            backgroundImage.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));

            bgLottieView.setImageResource(assetResId);
            bgLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layoutParams.height = DimensionUtils.dpToPx(1300.0F);
            backgroundImage.setLayoutParams(layoutParams);
            bgLottieView.setLayoutParams(layoutParams);
        } else if (StringDecoder.decode("").equals(flavor)) {
            List<Integer> variantIds = variantService.parseVariantIds(weatherType,adCode);
            assetResId = variantIds.get(1);
            backgroundImage.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));

            bgLottieView.setImageResource(assetResId);
            bgLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layoutParams.height = DimensionUtils.dpToPx(1300.0F);
            backgroundImage.setLayoutParams(layoutParams);
            bgLottieView.setLayoutParams(layoutParams);

        } else if (StringDecoder.decode("").equals(flavor)) {
            List<Integer> variantIds = variantService.parseVariantIds(weatherType,adCode);
            assetResId = variantIds.get(1);
            backgroundImage.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));

            bgLottieView.setImageResource(assetResId);
            bgLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layoutParams.height = DimensionUtils.dpToPx(1300.0F);
            backgroundImage.setLayoutParams(layoutParams);
            bgLottieView.setLayoutParams(layoutParams);

        } else if (StringDecoder.decode("").equals(flavor)) {
            // The default path loads the animation chosen for the weather type and the per-area
            // flag, and shows both animation views with a 1300 dp background.
            backgroundUrl = CityCodeParser.parseAnimationUrl(weatherType, customBackground);

            weatherLottieView.setVisibility(View.VISIBLE);
            bgLottieView.setVisibility(View.VISIBLE);
            layoutParams.height = DimensionUtils.dpToPx(1300.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;
        } else {
            backgroundUrl = CityCodeParser.parseAnimationUrl(weatherType,customBackground);

            weatherLottieView.setVisibility(View.VISIBLE);
            bgLottieView.setVisibility(View.VISIBLE);
            layoutParams.height = DimensionUtils.dpToPx(1300.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;
        }

        // Play the chosen animation on the background or on the weather view
        if (useLottie) {
            if (backgroundUrl != null) {
                if (!cityTag.equals(backgroundUrl)) {
                    bgLottieView.cancelAnimation();
                    bgLottieView.setVisibility(View.VISIBLE);
                    try {
                        if (backgroundUrl.startsWith(StringDecoder.decode("")))
                            bgLottieView.setAnimationFromUrl(backgroundUrl);
                        else
                            bgLottieView.setAnimation(backgroundUrl);
                        bgLottieView.playAnimation();
                    } catch (Exception e) { e.printStackTrace(); }
                }
            } else {
                bgLottieView.setVisibility(View.INVISIBLE);
            }
        } else if (backgroundUrl != null) {
            if (!cityTag.equals(backgroundUrl)) {
                weatherLottieView.cancelAnimation();
                weatherLottieView.setVisibility(View.VISIBLE);
                try {
                    if (backgroundUrl.startsWith(StringDecoder.decode("")))
                        weatherLottieView.setAnimationFromUrl(backgroundUrl);
                    else
                        weatherLottieView.setAnimation(backgroundUrl);
                    weatherLottieView.playAnimation();
                } catch (Exception e) { e.printStackTrace(); }
            }
        } else {
            weatherLottieView.setVisibility(View.INVISIBLE);
        }

        // Stores the URL, even when null, so the next call can skip restarting the same animation.
        cityTag = backgroundUrl;
        // Apply final background to view
        setBackgroundWithTransition(bgColor, assetResId, assetUrl, backgroundImage, useLottie);
    }

    /**
     * Same flag as isAutoPlayEnabled.
     */
    public boolean isReady() {
        return isAutoPlayEnabled;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    /**
     * Runs once per raise of the shared AdFlags.shown flag. The flag is cleared before the first
     * child is examined, so it is used up even when that child is not the realtime holder or is
     * missing.
     */
    public final void refreshRealtimeHolder() {
        if (!AdFlags.shown || !hasData) {
            return;
        }
        AdFlags.shown = false;
        View childAt = recyclerView.getChildAt(0);
        if (childAt == null) {
            return;
        }
        if (recyclerView.getChildViewHolder(childAt) instanceof MainWeatherRealtimeHolder) {
            MainWeatherRealtimeHolder realtimeHolder = (MainWeatherRealtimeHolder) recyclerView.getChildViewHolder(childAt);
            realtimeHolder.playAnimation();
        }
    }

    /**
     * Reports the given page index together with the current scroll distance, if the parent is a
     * WeatherFragment.
     */
    public final void notifyParentIndex(int pageIndex) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            WeatherFragment fragment = (WeatherFragment) parentFragment;
            fragment.updatePageIndex(pageIndex, this.scrollY);
        }
    }

    /**
     * Nothing is sent before showWeather has stored a weather type, nor while the fragment is
     * detached. The first argument is true while scrollY is below 300 dp.
     */
    public final void notifyParentWeather() {
        if (TextUtils.isEmpty(weatherType)) {
            return;
        }
        if (!canNotifyParent()) {
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            WeatherFragment fragment = (WeatherFragment) parentFragment;
            fragment.pushWeatherData(scrollY < DimensionUtils.dpToPx(300.0F), lastCityCode, cacheKey, adCode, temperature, weatherType, weatherDescription, cityIndex);
        }
    }

    // True when the view lies entirely inside the layout manager's bounds
    public final boolean isViewFullyVisible(View view, LinearLayoutManager manager) {
        return manager.getDecoratedRight(view) <= manager.getWidth()
                && manager.getDecoratedBottom(view) <= manager.getHeight() && manager.getDecoratedTop(view) >= 0
                && manager.getDecoratedLeft(view) >= 0;
    }

    public final void checkActivity() {
        if (getActivity() == null) {}
    }

    /**
     * Calls update on every attached BaseHolder child, visible or not; holders of other types are
     * skipped.
     */
    public final void updateVisibleHolders() {
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                if (childViewHolder instanceof BaseHolder) {
                    ((BaseHolder) childViewHolder).update();
                }
            }
        }
    }

    /**
     * Returns without ending the refresh while a fetch is loading. Null data ends the refresh and
     * is logged. Otherwise the refresh finishes, a success RefreshEvent is posted, the sun times
     * are updated, and the background is chosen by flavor, with three flavors going through
     * loadBackground and its video download.
     */
    public final void showWeather(WPageDataBean pageData) {
        if (isLoading()) {
            return;
        }
        if (pageData == null) {
            endRefresh();
            Logger.log(ConfigManager.getInstance().getTag(), StringDecoder.decode(""));
            return;
        }
        refreshLayout.finishRefresh();
        EventBus.getDefault().post(new RefreshEvent(false, true, cityIndex));
        hasData = true;
        viewModel.updateSunTimes(
                adCode,
                pageData.realTimeWeather.getSunriseTime(),
                pageData.realTimeWeather.getSunsetTime()
        );
        if (!StringDecoder.decode("").equals(AppConfigHolder.getConfig().getFlavor())
                && !StringDecoder.decode("").equals(AppConfigHolder.getConfig().getFlavor()) && !StringDecoder.decode("").equals(AppConfigHolder.getConfig().getFlavor())) {
            applyWeatherBackground(pageData.realTimeWeather.getWeatherType());
        } else {
            loadBackground(pageData.realTimeWeather.getWeatherType());
        }
        // The first data binds at once; later data replaces the page after 300 ms, using the bean
        // captured here and not whatever pageData holds by then.
        if (this.pageData == null) {
            adapter.bind(getChildFragmentManager(), pageData, cacheKey, adCode, cityIndex);
        } else {
            DelayedExecutor.postDelayed(() -> showPageData(pageData), 300L);
        }
        this.pageData = pageData;
        // The weather fields are set before notifyParentWeather, which sends nothing while
        // weatherType is empty.
        temperature = pageData.realTimeWeather.getTemperature() + StringDecoder.decode("");
        weatherType = pageData.realTimeWeather.getWeatherType();
        weatherDescription = pageData.realTimeWeather.getWeatherCustomDesc();
        notifyParentWeather();
        // Only the first city sets the parent's default background and status and refreshes the
        // home screen widgets, through both widget services when they are present.
        if (cityIndex == 0) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof WeatherFragment) {
                WeatherFragment fragment = (WeatherFragment) parentFragment;
                fragment.applyBackground(TextFormatter.getDefaultWeatherType());
                fragment.refreshStatus();
            }

            if (getActivity() != null && widgetService != null) {
                widgetService.updateWidget(getActivity());
            }

            IModuleWidgetService service = WidgetRegistry.getInstance().getWidgetService();
            if (service != null) {
                service.refreshWidget(getActivity());
            }
        }
        endRefresh();
    }

    /**
     * Skips while the view model is loading, and skips a call that is not forced within thirty
     * seconds of the last request. Example: with the last request at 0 ms, an unforced call at
     * 20000 ms ends the refresh without fetching, while one at 31000 ms goes ahead. Either skip
     * ends the refresh animation.
     */
    public final void requestWeather(boolean force) {
        if (isLoading()) {
            endRefresh();
            return;
        }
        if (!force && (System.currentTimeMillis() - lastCheckTime <= refreshInterval)) {
            endRefresh();
            return;
        }

        // The first city takes its area code from the latest location and builds its label as the
        // district, a space, and then the POI name, the street, or nothing: district A with no POI
        // and street B gives "A B". When there is no location, the previous values stay.
        if (cityIndex == 0) {
            LocationModel location = LocationProvider.instance.getLocation();

            String text = StringDecoder.decode("") + JSON.toJSONString(location);
            if (location != null) {
                adCode = location.getAdCode();
                cacheKey = !TextUtils.isEmpty(location.getPoiName()) ? location.getPoiName() : !TextUtils.isEmpty(location.getStreet()) ? location.getStreet() : "";
                cacheKey = location.getDistrict() + " " + cacheKey;

                LocationCache.instance.saveCity(cacheKey, adCode);

                String currentLocation = StringDecoder.decode("") + location.getProvince() + StringDecoder.decode("") + location.getCity() + StringDecoder.decode("")
                        + location.getDistrict() + StringDecoder.decode("") + location.getStreet() + StringDecoder.decode("") + location.getPoiName();
            } else {
                text = StringDecoder.decode("");
            }
        }

        // Posts a started RefreshEvent and stores the time before starting the fetch; the result
        // comes back through handlePageData into showWeather.
        EventBus.getDefault().post(new RefreshEvent(true, false, cityIndex));
        lastCheckTime = System.currentTimeMillis();
        appWeatherViewModel.refresh(cityIndex);

        appWeatherViewModel.fetch(adCode, false, this::handlePageData, 1,
                AppCityWeatherViewModel.Companion.getDefaultScene(), AppCityWeatherViewModel.Companion.getDefaultSource());
    }

    // Checks every minute whether the weather should be refreshed automatically.
    public final void startAutoRefresh() {
        // Ticks are produced on the io scheduler and handled on the Android main thread, starting
        // 60 seconds after subscription. While isPaused is set, each tick is ignored.
        refreshDisposable = Observable.interval(60L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            private Unit onRefreshed() {
                CityWeatherFragment.this.requestWeather(Boolean.FALSE, true);
                return null;
            }

            @Override
            public void accept(Long tick) throws Exception {
                if (CityWeatherFragment.isFragmentPaused(CityWeatherFragment.this)) {
                    return;
                }
                // When ads are off, a stored count is set back to 0 if the stored time is not from
                // today, and the tick stops once the count reaches 2.
                if (!AdFlags.adsEnabled) {
                    StringDecoder.decode("");
                    String openTimeMessage = StringDecoder.decode("")
                            + TimeUtils.millis2String(PrefsStore.getLong(StringDecoder.decode(""), 0L));
                    // The manual update counter is reset on a new day.
                    if (!DateChecker.isSameDay(PrefsStore.getLong(StringDecoder.decode(""), 0L),
                            System.currentTimeMillis())) {
                        PrefsStore.putInt(StringDecoder.decode(""), 0);
                    }
                    int updateCount = PrefsStore.getInt(StringDecoder.decode(""), 0);
                    StringDecoder.decode("");
                    String countMessage = StringDecoder.decode("") + updateCount;
                    if (updateCount >= 2) {
                        return;
                    }
                }
                // Needs the permission granted, the activity gate to allow it and the network to
                // be available. After that, at least 900000 ms (15 minutes) must have passed since
                // the stored time, or 30000 ms in test mode.
                if (PermissionUtils.isGranted(StringDecoder.decode(""))
                        && ActivityGate.instance.canShow(CityWeatherFragment.this.getActivity())
                        && NetworkState.getInstance().isAvailable()) {
                    if (System.currentTimeMillis() - PrefsStore.getTimestamp(StringDecoder.decode(""))
                            >= (FeatureToggle.isTestMode() ? 30000 : 900000)) {
                        // Skips the tick if the activity is gone, finishing or destroyed, or if
                        // the refresh layout is missing.
                        if (CityWeatherFragment.this.getActivity() == null
                                || CityWeatherFragment.this.getActivity().isDestroyed()
                                || CityWeatherFragment.this.getActivity().isFinishing()
                                || CityWeatherFragment.getRefreshLayout(CityWeatherFragment.this) == null) {
                            return;
                        }
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // The view model's request runs first and then this fragment's forced
                        // request with no network check; an EventBus event is posted, and the
                        // stored times and count are updated so the gap and the daily cap apply to
                        // the next tick.
                        CityWeatherFragment.getViewModel(CityWeatherFragment.this)
                                .requestWeather(CityWeatherFragment.getCityIndex(CityWeatherFragment.this),
                                () -> onRefreshed());
                        EventBus.getDefault().post(new WeatherChangedEvent());
                        PrefsStore.putLong(StringDecoder.decode(""), System.currentTimeMillis());
                        PrefsStore.putInt(StringDecoder.decode(""),
                                PrefsStore.getInt(StringDecoder.decode(""), 0) + 1);
                        PrefsStore.putLong(StringDecoder.decode(""), System.currentTimeMillis());
                    } else {
                        StringDecoder.decode("");
                        // Remaining wait in milliseconds: with the stored time 600000 ms ago it is
                        // 900000 - 600000 = 300000. It is always measured against fifteen minutes,
                        // even in test mode.
                        String waitMessage = StringDecoder.decode("")
                                + (900000L - (System.currentTimeMillis()
                                - PrefsStore.getTimestamp(StringDecoder.decode(""))));
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }
        });
    }

    /**
     * Starts the looping background video from the downloaded file with the given name. It only
     * proceeds while the page is fully active: the first onVisible has run, auto play is on, this
     * page and its parent are the visible current page, the shared shown flag is clear, and the
     * list shows its first item. If the file has not been downloaded, the new player is released
     * again and nothing plays.
     */
    public final void loadAndPlayVideo(String fileName) {
        if (ConfigProvider.getValue().equals(StringDecoder.decode(""))
                || ConfigProvider.getValue().equals(StringDecoder.decode(""))){
            ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            playerView.setLayoutParams(layoutParams);
        }


        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (!isPaused && isAutoPlayEnabled() && getUserVisibleHint() && (WeatherFragment.currentIndex == cityIndex) && isVisible() && !isAdLoaded() && getParentFragment() != null && getParentFragment().getUserVisibleHint()) {
            // Any other first visible position ends the call before a player is created. When ads
            // are off, the ad in the first holder is paused.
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
            if (ConfigProvider.getValue().equals(StringDecoder.decode(""))) {
                topBackgroundView.setVisibility(fileName.contains(StringDecoder.decode("")) ? View.VISIBLE : View.GONE);
            }
            dataSourceFactory = new VideoDataSourceFactory(Utils.getApp(), VideoResolver.instance.resolve(requireContext(), StringDecoder.decode("")));
//      播放器准备相关
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
            player = new SimpleExoPlayer.Builder(requireContext(), new DefaultRenderersFactory(requireContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)).build();
            player.setPlayWhenReady(true);

            // Checked after the player is built, so a missing file costs one build and one
            // release.
            boolean exist = bgDownModel.isDownloaded(fileName);
            StringDecoder.decode("");
            String existLog = StringDecoder.decode("") + exist;
            if (!exist) {
                player.release();
                player = null;
                return;
            }
            String savePath = new File(VideoBgDownModel.getVideoDir(), fileName).getAbsolutePath();
            StringDecoder.decode("");
            String pathLog = StringDecoder.decode("") + savePath;

            MediaSourceFactory.Source builder = new MediaSourceFactory.Source(dataSourceFactory);
            builder.setPath(savePath);
            mediaSource = builder.build(Uri.fromFile(new File(savePath)));
            playerView.setPlayer(player);
            playerView.setShutterBackgroundColor(Color.TRANSPARENT);
            // Repeat mode is set before and again after the listener is added; the controller is
            // hidden and the shutter is transparent, so the video shows only as a background.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            playerView.setUseController(false);
            player.addAnalyticsListener(new PlayerEventListener() {
                @Override
                public void onStateChanged(@NonNull EventTime eventTime, boolean playWhenReady, int playbackState) {
                    PlayerEventDispatcher.onStateChanged(this, eventTime, playWhenReady, playbackState);
                    // On ready the player view is shown and, with auto play on and ads enabled,
                    // the video model plays the file for the stored weather type. Idle sets the
                    // saved position back to 0.
                    if (playbackState == Player.STATE_READY) {
                        isPlayerReady = true;
                        getPlayerView(CityWeatherFragment.this).setVisibility(View.VISIBLE);
                        if (isAutoPlayEnabled() && AdFlags.enabled) {
                            getBgDownModel(CityWeatherFragment.this).playVideo(requireContext(), new File(VideoBgDownModel.getVideoDir(), CityCodeParser.toFileName(getBackgroundWeatherType(CityWeatherFragment.this))).getAbsolutePath());
                        }
                    } else if (playbackState == Player.STATE_IDLE) {
                        getBgDownModel(CityWeatherFragment.this).setPosition(0L);
                    }
                }

                // The remaining callbacks only pass their arguments on to PlayerEventDispatcher
                // and keep no state here.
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
            // prepare starts loading; since playWhenReady is true, playback begins on its own once
            // ready, and then the ad in the first holder is resumed when ads are enabled.
            player.prepare(mediaSource);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(0));
            if (viewHolder instanceof VideoRealtimeHolder && AdFlags.enabled) {
                ((VideoRealtimeHolder) viewHolder).resumeAd();
            }
        }
    }

    // Skips the default state saving.
    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {}

    /**
     * True exactly when an unforced requestWeather(boolean) would not be dropped for timing,
     * because it uses the opposite comparison against the same thirty seconds.
     */
    public boolean canRefresh() {
        return System.currentTimeMillis() - lastCheckTime > refreshInterval;
    }

    /**
     * Starts the refresh animation, which fires the refresh listener and so a network-checked
     * request that is not forced.
     */
    public void refreshPage() {
        refreshLayout.autoRefresh();
    }

    public void onRefreshRequested(RefreshLayout layout) {
        requestWeather(Boolean.TRUE, false);
    }

    /**
     * The automatic pull-to-refresh sends the first request for this page, and the polling timer
     * starts at the same time.
     */
    public void initLoadState() {
        refreshLayout.autoRefresh();
        startAutoRefresh();
    }

    /**
     * Request without a network check or force, so the thirty-second throttle applies.
     */
    public void reloadWeatherData() {
        requestWeather(Boolean.FALSE, false);
    }

    public boolean isAutoPlayEnabled() {
        return isAutoPlayEnabled;
    }

    /**
     * Reads the same shared flag that refreshRealtimeHolder clears.
     */
    public boolean isAdLoaded() {
        return AdFlags.shown;
    }

    public boolean isLoading() {
        return appWeatherViewModel.isLoading();
    }

    public boolean canNotifyParent() {
        return isAdded();
    }

    /**
     * Resumes the ad in the first attached holder when it is the video realtime holder; an empty
     * list does nothing.
     */
    public void playFirstVideoHolder() {
        if (recyclerView == null || recyclerView.getChildCount() == 0) return;
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(0));
        if (viewHolder instanceof VideoRealtimeHolder) {
            ((VideoRealtimeHolder) viewHolder).resumeAd();
        }
    }

    public static LottieAnimationView getVoiceDefaultAnimationView(CityWeatherFragment fragment) {
        return fragment.voiceDefaultAnimationView;
    }

    public static boolean isVideoReady(CityWeatherFragment fragment) {
        return fragment.isPlayerReady;
    }

    /**
     * Returns the city label kept in cacheKey.
     */
    public static String getCityName(CityWeatherFragment fragment) {
        return fragment.cacheKey;
    }

    public static boolean isResumed(CityWeatherFragment fragment) {
        return fragment.isResumed();
    }

    public static void setCurrentPage(CityWeatherFragment fragment, int position) {
        fragment.currentPosition = position;
    }

    public static void setTouchStarted(CityWeatherFragment fragment, boolean started) {
        fragment.touchStarted = started;
    }

    public static void setScrolledToBottom(CityWeatherFragment fragment, boolean bottom) {
        fragment.scrolledToBottom = bottom;
    }

    public static void updateHeaderAlpha(CityWeatherFragment fragment) {
        fragment.updateHeaderAlpha();
    }

    public static void notifyParentWeather(CityWeatherFragment fragment) {
        fragment.notifyParentWeather();
    }

    public static void setRefreshing(CityWeatherFragment fragment, boolean refreshing) {
        fragment.refreshing = refreshing;
    }

    public static void reloadWeatherData(CityWeatherFragment fragment) {
        fragment.reloadWeatherData();
    }

    public static void refreshVisibleHolders(CityWeatherFragment fragment) {
        fragment.refreshVisibleHolders();
    }

    public static void checkAndShowTip(CityWeatherFragment fragment) {
        fragment.checkAndShowTip();
    }

    public static boolean isFragmentPaused(CityWeatherFragment fragment) {
        return fragment.isPaused;
    }

    public static int getCityIndex(CityWeatherFragment fragment) {
        return fragment.cityIndex;
    }
}
