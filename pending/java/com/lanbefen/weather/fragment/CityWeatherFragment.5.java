package com.lanbefen.weather.fragment;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.google.android.exoplayer2.ui.PlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wedev.tools.arouter.IModuleVariantService;
import com.wedev.tools.arouter.IModuleWidgetService;
import com.wedev.tools.fragment.LayoutBaseFragment;
import com.lanbefen.weather.NewsLinearLayoutManager;
import com.lanbefen.weather.R$drawable;
import com.lanbefen.weather.R$id;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import com.lanbefen.weather.viewmodel.CityWeatherViewModel;
import com.lanbefen.weather.viewmodel.VideoBgDownModel;

import org.greenrobot.eventbus.EventBus;
import unnamed.MessageBus;
import unnamed.NavigationHelper;
import unnamed.RefreshEvent;
import unnamed.FeatureToggle;
import unnamed.StringDecoder;
import unnamed.ConfigProvider;
import unnamed.AdFlags;
import unnamed.ModelProvider;
import unnamed.ImageLoader;
import unnamed.AppSettings2;

@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment  extends LayoutBaseFragment {
    public String adCode = "";

    public String cityCode = "";
    public String backgroundKey;
    public int cityIndex = 0;
    public Boolean videoBgFlag = null;
    public int refreshFrom = 0;

    public FrameLayout backgroundFrame;
    public ConstraintLayout rootLayout;
    public PlayerView playerView;
    public TextView hintTextView;
    public LottieAnimationView arrowAnimation;
    public LottieAnimationView bgLottieView;
    public LottieAnimationView animationView;
    public LottieAnimationView loadingAnimationView;
    public ImageView backgroundImage;
    public SmartRefreshLayout refreshLayout;
    public NewsLinearLayoutManager layoutManager;


    public View backgroundView; // title_bg
    public View errorView; // mask
    public View emptyView;

    public RecyclerView recyclerView;
    public Button changeWeatherButton;

    public final CityWeatherViewModel viewModel = new CityWeatherViewModel(Utils.getApp());
    public CityWeatherAdapter adapter;

    public final VideoBgDownModel bgDownModel = new VideoBgDownModel();

    public IModuleVariantService variantService;
    public IModuleWidgetService widgetService;
    public MessageBus messageBus;
    public TextView actionTextView;

    public final void loadBackground(String key) {
        backgroundKey = key;
        if (shouldSkipBackground()) {
            return;
        }
        videoBgFlag = AdFlags.flagMap.get(adCode);
        if (StringDecoder.decode("").equals(AppSettings2.getSettings().getCityCode())) {
            // a static image replaces the dynamic background
            String imageUrl = variantService.getBackgroundUrl(key, adCode);
            ImageLoader.with(requireContext())
                    .load(imageUrl)
                    .into(backgroundImage);
        } else {
            applyWeatherBackground(key);
        }
        bgDownModel.downloadVideoBg(key, videoBgFlag,
                flag -> scheduleVideoLoad(key, flag), value -> null);
    }

    public void initViews() {
        playerView = rootView.findViewById(R$id.player_view);
        ConstraintLayout languageLayout = rootView.findViewById(R$id.layout_solarTerms);
        rootLayout = rootView.findViewById(R$id.rootLayoutView);
        actionTextView = rootView.findViewById(R$id.tv_voice_text);
        animationView = rootView.findViewById(R$id.lottie_voice_default);
        loadingAnimationView = rootView.findViewById(R$id.lottie_voice_playing);
        hintTextView = rootView.findViewById(R$id.tv_voice_down);
        backgroundImage = rootView.findViewById(R$id.iv_weather_image_bg);
        backgroundFrame = rootView.findViewById(R$id.fl_wallpaper_layout);
        emptyView = rootView.findViewById(R$id.view_top_bg);
        if (ConfigProvider.getValue().equals(StringDecoder.decode(""))) {
            backgroundImage.setBackgroundResource(R$drawable.waring_white);
        }

        arrowAnimation = rootView.findViewById(R$id.weather_lottie_view);
        bgLottieView = rootView.findViewById(R$id.weather_lottie_view_bg);
        FrameLayout flWallpaperLayout = rootView.findViewById(R$id.fl_wallpaper_layout);

        refreshLayout = rootView.findViewById(R$id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);

        recyclerView = rootView.findViewById(R$id.content_recycler_view);
        backgroundView = rootView.findViewById(R$id.view_title_bg);
        errorView = rootView.findViewById(R$id.view_mask);

        layoutManager = new NewsLinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        adapter = new CityWeatherAdapter(StringDecoder.decode(""), getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(50);

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));

        changeWeatherButton = rootView.findViewById(R$id.btn_change_weather);
        if (FeatureToggle.isEnabled()) {
            changeWeatherButton.setVisibility(View.VISIBLE);
            changeWeatherButton.setOnClickListener(v -> onChangeCityClicked(v));
        }

        if (StringDecoder.decode("").equals(AppSettings2.getSettings().getCityCode())) {
            arrowAnimation.setVisibility(View.GONE);
            bgLottieView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }

        scheduleBgUpdate();
    }

    public final void observeViewModels() {
        NavigationHelper.observe(StringDecoder.decode(""), this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!isAdded()) return;
                if (getWeatherAdapter(CityWeatherFragment.this) == null) {
                    return;
                }

                if (StringDecoder.decode("").equals(s) && isVisibleToUser(CityWeatherFragment.this)) {
                    getWeatherAdapter(CityWeatherFragment.this).showEmptyState();
                } else {
                    getWeatherAdapter(CityWeatherFragment.this).showContent();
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
    public boolean isDataLoaded = false;
    public boolean isAttached = false;
    public boolean isAutoRefresh = false;
    public long lastRefreshTime = 0;
    private static final long AUTO_REFRESH_INTERVAL = 5 * 60 * 1000;

    public final void endRefresh() {
        if (getParentFragment() != null) {
            ((WeatherFragment) getParentFragment()).notifyParentRefresh();
            refreshLayout.finishRefresh();
        }
    }

    // 刷新天气
    public final void refreshWeatherIfExpired() {
        long currentTime = System.currentTimeMillis();
        // 判断是否可以刷新（距离上次刷新超过5分钟）
        if (currentTime - lastRefreshTime >= AUTO_REFRESH_INTERVAL) {
            if (isDataLoaded && isAttached && isAutoRefresh) {
                String adCode = StringDecoder.decode("") + cityCode;

                lastRefreshTime = System.currentTimeMillis();
                isDataLoaded = false;
                isAttached = false;
                isAutoRefresh = false;

                viewModel.loadWeather(cityIndex, () -> {
                    return onHideLoading();
                });
            }  else {
                endRefresh();
            }
        } else {

            endRefresh();

            EventBus.getDefault().post(new RefreshEvent(false, false, cityIndex));
        }
    }
}
