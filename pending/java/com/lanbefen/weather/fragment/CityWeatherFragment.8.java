package com.lanbefen.weather.fragment;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wedev.tools.arouter.IModuleWidgetService;
import com.wedev.tools.bean.WPageDataBean;
import com.wedev.tools.fragment.LayoutBaseFragment;
import com.wedev.tools.holder.BaseHolder;
import com.lanbefen.location.bean.LocationModel;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import com.lanbefen.weather.holder.MainWeatherRealtimeHolder;
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2;
import com.lanbefen.weather.viewmodel.CityWeatherViewModel;

import org.greenrobot.eventbus.EventBus;
import unnamed.Logger;
import unnamed.RefreshEvent;
import unnamed.LocationProvider;
import unnamed.DisplayUtils;
import unnamed.StringDecoder;
import unnamed.LocationCache;
import unnamed.TextFormatter;
import unnamed.WidgetRegistry;
import unnamed.AdFlags;
import unnamed.DelayedExecutor;
import unnamed.AppSettings2;
import unnamed.ConfigManager;

@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {
    public static final String CACHE_KEY = StringDecoder.decode("");
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public CityWeatherAdapter adapter;

    public String cacheKey = "";
    public String lastCityCode = "";
    public String adCode = "";
    public int cityIndex = 0;

    public int pageIndex;
    public String airQuality = "", cityCode2, cityCode3;

    public boolean isAutoPlayEnabled = false;

    public final AppCityWeatherViewModelV2 appWeatherViewModel = new AppCityWeatherViewModelV2();

    public boolean isReady() {
        return isAutoPlayEnabled;
    }

    public final CityWeatherViewModel viewModel = new CityWeatherViewModel(Utils.getApp());
    public WPageDataBean pageData;

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    public IModuleWidgetService widgetService;

    public long refreshInterval = 30000;
    public long lastCheckTime = 0;

    public boolean hasData = false;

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

    public final void notifyParentIndex(int pageIndex) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            WeatherFragment fragment = (WeatherFragment) parentFragment;
            fragment.updatePageIndex(pageIndex, this.pageIndex);
        }
    }

    public final void notifyParentWeather() {
        if (TextUtils.isEmpty(cityCode2)) {
            return;
        }
        if (!canNotifyParent()) {
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            WeatherFragment fragment = (WeatherFragment) parentFragment;
            fragment.pushWeatherData(pageIndex < DisplayUtils.dp(300.0F), lastCityCode, cacheKey, adCode, airQuality, cityCode2, cityCode3, cityIndex);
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

    public final void updateVisibleHolders() {
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                RecyclerView view = recyclerView;
                RecyclerView.ViewHolder childViewHolder = view.getChildViewHolder(view.getChildAt(i));
                if (childViewHolder instanceof BaseHolder) {
                    ((BaseHolder) childViewHolder).update();
                }
            }
        }
    }

    public final void showWeather(WPageDataBean pageData) {
        if (isLoading()) {
            return;
        }
        refreshLayout.finishRefresh();
        EventBus.getDefault().post(new RefreshEvent(false, true, cityIndex));
        if (pageData == null) {
            endRefresh();
            Logger.log(ConfigManager.getInstance().getTag(), StringDecoder.decode(""));
            return;
        }
        hasData = true;
        viewModel.updateSunTimes(
                adCode,
                pageData.realTimeWeather.getSunriseTime(),
                pageData.realTimeWeather.getSunsetTime()
        );
        if (!StringDecoder.decode("").equals(AppSettings2.getSettings().getCityCode())
                && !StringDecoder.decode("").equals(AppSettings2.getSettings().getCityCode()) && !StringDecoder.decode("").equals(AppSettings2.getSettings().getCityCode())) {
            applyWeatherBackground(pageData.realTimeWeather.getWeatherType());
        } else {
            loadCityWeather(pageData.realTimeWeather.getWeatherType());
        }
        if (this.pageData == null) {
            adapter.bind(getChildFragmentManager(), pageData, cacheKey, adCode, cityIndex);
        } else {
            DelayedExecutor.postDelayed(() -> showPageData(pageData), 300L);
        }
        this.pageData = pageData;
        airQuality = pageData.realTimeWeather.getTemperature() + StringDecoder.decode("");
        cityCode2 = pageData.realTimeWeather.getWeatherType();
        cityCode3 = pageData.realTimeWeather.getWeatherCustomDesc();
        notifyParentWeather();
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

    public final void requestWeather(boolean force) {
        if (isLoading()) {
            endRefresh();
            return;
        }
        if (!force && (System.currentTimeMillis() - lastCheckTime <= refreshInterval)) {
            endRefresh();
            return;
        }

        if (cityIndex == 0) {
            LocationModel location = LocationProvider.instance.getLocation();

            String text = StringDecoder.decode("") + JSON.toJSONString(location);
            if (location != null) {
                adCode = location.getAdCode();
                cacheKey = !TextUtils.isEmpty(location.getPoiName()) ? location.getPoiName() : !TextUtils.isEmpty(location.getStreet()) ? location.getStreet() : cacheKey;
                cacheKey = location.getDistrict() + " " + cacheKey;

                LocationCache.instance.saveCity(cacheKey, adCode);

                String currentLocation = StringDecoder.decode("") + location.getProvince() + StringDecoder.decode("") + location.getCity() + StringDecoder.decode("")
                        + location.getDistrict() + StringDecoder.decode("") + location.getStreet() + StringDecoder.decode("") + location.getPoiName();
            } else {
                text = StringDecoder.decode("");
            }
        }

        EventBus.getDefault().post(new RefreshEvent(true, false, cityIndex));
        lastCheckTime = System.currentTimeMillis();
        appWeatherViewModel.refresh(cityIndex);

        AppCityWeatherViewModelV2.Companion companion = AppCityWeatherViewModelV2.Companion;
        appWeatherViewModel.fetch(adCode, false, this::handlePageData, 1,
                companion.getDefaultScene(), companion.getDefaultSource());
    }

}
