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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wedev.tools.arouter.IModuleVariantService;
import com.wedev.tools.arouter.IModuleWidgetService;
import com.wedev.tools.bean.WPageDataBean;
import com.wedev.tools.fragment.LayoutBaseFragment;
import com.lanbefen.weather.NewsLinearLayoutManager;
import com.lanbefen.weather.R;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2;
import com.lanbefen.weather.viewmodel.CityWeatherViewModel;
import com.lanbefen.weather.viewmodel.VideoBgDownModel;
import io.reactivex.disposables.Disposable;

import unnamed.AppServiceLocator;
import unnamed.VolumeTipHelper;
import unnamed.MessageBus;
import unnamed.PlaybackController;
import unnamed.HttpClientProvider;
import unnamed.StringDecoder;
import unnamed.AnalyticsTracker;
import unnamed.DelayedExecutor;
import unnamed.AppSettings2;

@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {

    public static Disposable refreshDisposable;
    public static final String TAG = StringDecoder.decode("");
    public String cityCode;
    public SimpleExoPlayer exoPlayer;
    public MessageBus messageBus;
    public PlaybackController playbackController;
    public Button actionButton;
    public NewsLinearLayoutManager layoutManager;
    public String cityName;
    public LottieAnimationView loadingAnimationView;
    public RecyclerView recyclerView;
    public TextView titleTextView;
    public View headerView;
    public LottieAnimationView voiceAnimationView;
    public CityWeatherAdapter adapter;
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
    public boolean isAutoPlayEnabled;
    public String cacheKey = "";
    public String lastCityCode = "";
    public String adCode = "";
    public int pageIndex = 0;
    public String cityTag = "";
    public boolean isAutoRefresh = false;
    public boolean hasShownTip = false;
    public boolean isVisibleToUser = false;
    public boolean isDataLoaded = false;
    public boolean isViewCreated = false;
    public int retryCount = 0;
    public Boolean pendingRefresh = null;
    public boolean isVideoPlaying = false;
    public final AppCityWeatherViewModelV2 appWeatherViewModel = new AppCityWeatherViewModelV2();
    public final CityWeatherViewModel cityWeatherViewModel = new CityWeatherViewModel(Utils.getApp());
    public final VideoBgDownModel videoBgDownModel = new VideoBgDownModel();
    public boolean isVideoPrepared = false;
    public boolean isPaused = false;
    public boolean isVoicePlaying = false;
    public long lastRefreshTime = 0L;
    public long refreshInterval = 30000L; // 30秒
    public long lastCheckTime = 0L;
    public String lastWeatherType = "";
    public boolean hasReportedShow = false;
    public boolean isTouchIntercepting = false;
    public int loadCount = 0;

    static {
        StringDecoder.decode("");
    }

    public static void callNotifyParentIndex(CityWeatherFragment fragment, int index) {
        fragment.notifyParentIndex(index);
    }

    public static NewsLinearLayoutManager getLayoutManager(CityWeatherFragment fragment) {
        return fragment.layoutManager;
    }

    public static CityWeatherAdapter getAdapter(CityWeatherFragment fragment) {
        return fragment.adapter;
    }

    @SensorsDataInstrumented
    private void onVolumeClick(View v) {

        if (!AppServiceLocator.getServiceHub().isLoggedIn()) {
            ToastUtils.showShort(StringDecoder.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (!isAdded()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AudioManager audioManager = null;
        try {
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
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            VolumeTipHelper.show(StringDecoder.decode(""));
            isTouchIntercepting = true;
        } else {
            int volumePercent = currentVolume % maxVolume;
            if (volumePercent <= 3) {
                VolumeTipHelper.show(StringDecoder.decode(""));
                isTouchIntercepting = true;
            } else {
                isTouchIntercepting = false;
            }
        }
        AppServiceLocator.getServiceHub().registerCallback(cacheKey, new AppServiceLocator.LifecycleCallback() {
            @Override
            public void onStart() {
                DelayedExecutor.post(() -> {
                    if (CityWeatherFragment.getCityLottieView(CityWeatherFragment.this).isAnimating()) {
                        CityWeatherFragment.getCityLottieView(CityWeatherFragment.this).cancelAnimation();
                    }
                    if (CityWeatherFragment.isVideoReady(CityWeatherFragment.this)) {
                        CityWeatherFragment.getTitleView(CityWeatherFragment.this).setVisibility(View.VISIBLE);
                    }

                    CityWeatherFragment.getCityLottieView(CityWeatherFragment.this).setVisibility(View.GONE);
                    CityWeatherFragment.getWeatherLottieView(CityWeatherFragment.this).setVisibility(View.VISIBLE);
                    CityWeatherFragment.getWeatherLottieView(CityWeatherFragment.this).setAnimation(StringDecoder.decode(""));
                    CityWeatherFragment.getWeatherLottieView(CityWeatherFragment.this).playAnimation();
                });
            }

            @Override
            public void onStop() {
                DelayedExecutor.post(() -> {
                    CityWeatherFragment.getWeatherLottieView(CityWeatherFragment.this).setVisibility(View.GONE);
                    CityWeatherFragment.getWeatherLottieView(CityWeatherFragment.this).cancelAnimation();
                    CityWeatherFragment.getTitleView(CityWeatherFragment.this).setVisibility(View.GONE);
                    CityWeatherFragment.getCityLottieView(CityWeatherFragment.this).playAnimation();
                    CityWeatherFragment.getCityLottieView(CityWeatherFragment.this).setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onError() {
                DelayedExecutor.post(() -> {
                    CityWeatherFragment.getWeatherLottieView(CityWeatherFragment.this).setVisibility(View.GONE);
                    CityWeatherFragment.getWeatherLottieView(CityWeatherFragment.this).cancelAnimation();
                    CityWeatherFragment.getTitleView(CityWeatherFragment.this).setVisibility(View.GONE);
                    CityWeatherFragment.getCityLottieView(CityWeatherFragment.this).playAnimation();
                    CityWeatherFragment.getCityLottieView(CityWeatherFragment.this).setVisibility(View.VISIBLE);
                });
            }
        });

        HttpClientProvider.getClient().get(adCode, null, null, new IResponse<String>() {
            @Override
            public void onFailure(String s, String s1) {
                AppServiceLocator.getServiceHub().showCityMessage(CityWeatherFragment.getCityName(CityWeatherFragment.this),
                        StringDecoder.decode("") + CityWeatherFragment.this.getResources().getString(R.string.app_name));
            }

            @Override
            public void onSuccess(String response) {
                AppServiceLocator.getServiceHub().showCityMessage(CityWeatherFragment.getCityName(CityWeatherFragment.this), response);
            }
        });

        AnalyticsTracker.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static void callUpdateHeaderAlpha(CityWeatherFragment fragment) {
        fragment.updateHeaderAlpha();
    }

    public static void callRefreshHolders(CityWeatherFragment fragment) {
        fragment.refreshHolders();
    }

    public static boolean setAutoRefresh(CityWeatherFragment fragment, boolean autoRefresh) {
        fragment.isAutoRefresh = autoRefresh;
        return autoRefresh;
    }

    public static boolean callCanRefresh(CityWeatherFragment fragment) {
        return fragment.canRefresh();
    }

    public static int getPageIndex(CityWeatherFragment fragment) {
        return fragment.pageIndex;
    }

    private void onDataUpdated(Integer tag) {
        if (!isAdded()) return;
        requestWeather(Boolean.FALSE, true);
    }

    private void updateWeatherView(String type) {
        WPageDataBean pageData = appWeatherViewModel.getWeatherLiveData().getValue();
        if (pageData == null) return;

        String realTimeWeather = pageData.realTimeWeather.getWeatherType();
        if (StringDecoder.decode("").equals(AppSettings2.getSettings().getDefaultCity()) || StringDecoder.decode("").equals(AppSettings2.getSettings().getDefaultCity()) || StringDecoder.decode("").equals(AppSettings2.getSettings().getDefaultCity())) {
            loadCityWeather(realTimeWeather);
        } else {
            applyWeatherBackground(realTimeWeather);
        }
    }
}
