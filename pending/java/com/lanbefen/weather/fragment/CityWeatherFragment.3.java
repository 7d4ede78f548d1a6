package com.lanbefen.weather.fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wedev.tools.arouter.IModuleVariantService;
import com.wedev.tools.arouter.IModuleWidgetService;
import com.wedev.tools.fragment.LayoutBaseFragment;
import com.wedev.tools.holder.BaseHolder;
import com.lanbefen.weather.NewsLinearLayoutManager;
import com.lanbefen.weather.R;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import com.lanbefen.weather.viewmodel.VideoBgDownModel;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.MessageBus;
import unnamed.StringDecoder;
import unnamed.CloseInsertEvent;
import unnamed.ServiceLocator;
import unnamed.AdFlags;
import unnamed.CityCodeParser;
import unnamed.AppSettings2;

@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {
    public static Disposable refreshDisposable;
    public int cityPosition = 0;
    public SmartRefreshLayout refreshLayout;
    public CityWeatherAdapter adapter;
    public String lastCityCode = "";
    public String cityCode;
    public String cacheKey = "";
    public String adCode = "";
    public int cityIndex = 0;
    public boolean isPaused = false;
    public RecyclerView recyclerView;
    public NewsLinearLayoutManager layoutManager;
    public boolean created = false;
    public View emptyView;
    public boolean isDataLoaded2;
    public boolean isVisibleToUser = false;
    public PlayerView playerView;
    public ImageView backgroundImage;
    public SimpleExoPlayer player;
    public MessageBus messageBus;

    public Boolean cacheHit = null;
    public boolean hasData = false;
    public IModuleWidgetService widgetService;
    public IModuleVariantService variantService;
    public final VideoBgDownModel bgDownModel = new VideoBgDownModel();

    public boolean isDataLoaded = false;
    public boolean isAttached = false;

    public boolean isAutoRefresh = false;
    public int cityIndex2 = 0;

    public static void dispatchRefreshRequested(CityWeatherFragment fragment) {
        fragment.onRefreshRequested();
    }

    public static String getCacheKey(CityWeatherFragment fragment) {
        return fragment.cacheKey;
    }

    public static String getCityCode(CityWeatherFragment fragment) {
        return fragment.cityCode;
    }

    // Refreshes the first holder in the list whose type is 1.
    private void refreshTypeOneHolder() {
        ViewGroup group = recyclerView;
        if (group != null) {
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                RecyclerView view = recyclerView;
                RecyclerView.ViewHolder childViewHolder = view.getChildViewHolder(view.getChildAt(i));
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(CloseInsertEvent closeInsertEvent) {
        cityIndex2++;
        int insertCount = AdFlags.insertCount;
    }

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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        refreshDisposable.dispose();
    }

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
                refreshHolders();
            }
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();

        if (player != null && player.isPlaying()) {
            player.stop();
        }
        bgDownModel.setProgress(0L);
    }

    public void scheduleStatusBarPadding() {
        emptyView.post(this::applyStatusBarPadding);
    }

    @Override
    public void onPause() {
        if (cityPosition > 0) {
            cityPosition = 0;
        }
        super.onPause();
        if (null != adapter) {
            adapter.pausePlayback();
            refreshHolders();
        }
        isVisibleToUser = false;
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        bgDownModel.setProgress(0L);
    }

    @Override
    public void onResume() {
        super.onResume();
        isAttached = true;
        refreshWeatherIfExpired();
    }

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

        if (TextUtils.isEmpty(this.cityCode)) {
            return;
        }

        if (AppSettings2.getInstance().getCityCode().equals(StringDecoder.decode(""))
                || AppSettings2.getInstance().getCityCode().equals(StringDecoder.decode(""))) {
            loadAndPlayVideo(CityCodeParser.parseCityCodeWithCache(this.cityCode, this.cacheHit));
        } else if (AppSettings2.getInstance().getCityCode().equals(StringDecoder.decode(""))) {
            loadAndPlayVideo(CityCodeParser.parseCityCode(this.cityCode));
        }
    }
}
