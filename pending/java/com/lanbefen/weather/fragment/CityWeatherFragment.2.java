package com.lanbefen.weather.fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wedev.tools.arouter.IModuleWidgetService;
import com.wedev.tools.bean.WPageDataBean;
import com.wedev.tools.fragment.LayoutBaseFragment;
import com.lanbefen.weather.dialog.ChangeWeatherDialog;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import com.lanbefen.weather.viewmodel.CityWeatherViewModel;
import com.lanbefen.weather.viewmodel.VideoBgDownModel;
import com.lanbefen.weathervoice.WeatherVoicePlayActivity;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import unnamed.NavigationHelper;
import unnamed.StringDecoder;
import unnamed.EmptyResult;
import unnamed.ViewCallback;
import unnamed.CityCodeParser;
import unnamed.DelayedExecutor;
import unnamed.AppSettings2;
import unnamed.WeatherChangedEvent;

/**
 * 城市天气
 */
@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {
    public static Disposable weatherDisposable;
    // 播放器
    public SimpleExoPlayer player;
    public int pageIndex;
    public CityWeatherAdapter adapter;
    public boolean isDataLoaded2;
    public LottieAnimationView animationView;
    public LottieAnimationView arrowAnimation;
    public TextView hintTextView;
    public View emptyView;
    public boolean isPlayerReady = false;
    public String cityCode;
    public String adCode = "";
    public boolean created = false;
    public String cacheKey = "";
    public IModuleWidgetService widgetService;
    public FrameLayout backgroundFrame;
    public LottieAnimationView loadingAnimationView;
    public LottieAnimationView refreshAnimationView;
    public int cityPosition = 0;
    public boolean isVisibleToUser = false;



    public boolean isAutoPlayEnabled = false;
    public Boolean cacheHit = null;
    public boolean isAttached = false;
    public boolean isAutoRefresh = false;
    public long lastRefreshTime = 0L;
    public long refreshInterval = 30000L;
    public long lastCheckTime = 0L;
    public String cityTag = "";
    public boolean hasShownTip = false;

    public final VideoBgDownModel bgDownModel = new VideoBgDownModel();
    public boolean isTouchIntercepting = false;
    public RecyclerView recyclerView;
    public int cityIndex = 0;
    public SmartRefreshLayout refreshLayout;

    public final CityWeatherViewModel viewModel = new CityWeatherViewModel(Utils.getApp());

    // Static accessors used from the fragment's callbacks
    public static int setPageIndex(CityWeatherFragment fragment, int i) {
        fragment.pageIndex = i;
        return i;
    }

    public static LottieAnimationView getLoadingAnimationView(CityWeatherFragment fragment) {
        return fragment.loadingAnimationView;
    }

    public static VideoBgDownModel getBgDownModel(CityWeatherFragment fragment) {
        return fragment.bgDownModel;
    }

    public static RecyclerView getRecyclerView(CityWeatherFragment fragment) {
        return fragment.recyclerView;
    }

    public static boolean setDataLoaded(CityWeatherFragment fragment, boolean z) {
        fragment.isDataLoaded2 = z;
        return z;
    }

    public static void callReloadWeather(CityWeatherFragment fragment) {
        fragment.reloadWeather();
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

    public static void callUpdateVisibility(CityWeatherFragment fragment, boolean z) {
        fragment.updateVisibility(z);
    }

    public static boolean getTouchIntercepting(CityWeatherFragment fragment) {
        return fragment.isTouchIntercepting;
    }

    public static int getPageIndex(CityWeatherFragment fragment) {
        return fragment.pageIndex;
    }

    public static LottieAnimationView getArrowAnimation(CityWeatherFragment fragment) {
        return fragment.arrowAnimation;
    }

    public static CityWeatherViewModel getViewModel(CityWeatherFragment fragment) {
        return fragment.viewModel;
    }

    private void showPageData(WPageDataBean bean) {
        adapter.showPage(getChildFragmentManager(), bean,
                cacheKey, adCode, cityIndex);
    }

    @SensorsDataInstrumented
    private void onChangeCityClicked(View view) {
        new ChangeWeatherDialog(getHostActivity(), adCode, this::onCitySelected).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void stopVideoAndReset(String cityCode) {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        bgDownModel.setPosition(0L);
    }

    private void refreshVideoBackground(String cityCode) {
        if (TextUtils.isEmpty(this.cityCode)) {
            return;
        }
        boolean multiCityEnabled = AppSettings2.getInstance().getCityCode().equals(StringDecoder.decode(""))
                || AppSettings2.getInstance().getCityCode().equals(StringDecoder.decode(""));
        if (multiCityEnabled) {
            loadAndPlayVideo(CityCodeParser.parseOrDefault(this.cityCode, cacheHit));
        } else if (AppSettings2.getInstance().getCityCode().equals(StringDecoder.decode(""))) {
            loadAndPlayVideo(CityCodeParser.parse(this.cityCode));
        }
    }

    private void resetVideoTimer(String cityCode) {
        bgDownModel.setPosition(0L);
    }

    private void scheduleCityRefresh(ViewCallback callback) {
        viewModel.requestRefresh(cityIndex, () -> postLoadingEvent());
    }

    private void applyStatusBarPadding() {
        int statusHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
        layoutParams.height = layoutParams.height + statusHeight;
        emptyView.setLayoutParams(layoutParams);
    }

    private EmptyResult onHideLoading() {
        requestWeather(Boolean.FALSE, true);
        return null;
    }

    private EmptyResult postLoadingEvent() {
        requestWeather(Boolean.TRUE, true);
        EventBus.getDefault().post(new WeatherChangedEvent());
        return null;
    }

    private void onCityChanged(String cityCode) {
        if (!TextUtils.isEmpty(cityCode)) {
            if (AppSettings2.getInstance().getCityCode().equals(StringDecoder.decode("")) || AppSettings2.getInstance().getCityCode().equals(StringDecoder.decode(""))) {
                loadAndPlayVideo(CityCodeParser.parseOrDefault(cityCode, cacheHit));
            } else if (AppSettings2.getInstance().getCityCode().equals(StringDecoder.decode(""))) {
                loadAndPlayVideo(CityCodeParser.parse(cityCode));
            }
        }
        // 如果是语音播报页面
        if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity() instanceof WeatherVoicePlayActivity) {
            NavigationHelper.navigate(StringDecoder.decode(""), "");
        }
    }

    private void cacheVideoIfPlaying(String cityCode) {
        if (!TextUtils.isEmpty(this.cityCode) && isAutoPlayEnabled) {
            if (player == null) return;
            if (player.isPlaying()) {
                String path = new File(VideoBgDownModel.getVideoDir(), CityCodeParser.toFileName(this.cityCode)).getAbsolutePath();
                bgDownModel.download(requireContext(), path);
            }
        }
    }

    private EmptyResult scheduleVideoLoad(String cityCode, Boolean autoPlay) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (autoPlay) {
            DelayedExecutor.execute(() -> onCityChanged(cityCode));
        }
        return null;
    }

    private EmptyResult onCitySelected(String adCode) {
        applyWeatherBackground(adCode);
        boolean isAllCities = AppSettings2.getInstance().getCityCode().equals(StringDecoder.decode(""));
        if (isAllCities) {
            NavigationHelper.navigate(StringDecoder.decode(""), adCode);
        }
        return null;
    }

    private EmptyResult handlePageData(WPageDataBean data) {
        showWeather(data);
        return null;
    }

    private EmptyResult onShowLoading() {
        requestWeather(Boolean.TRUE, true);
        return null;
    }

    private void onWeatherRefresh(Integer index) {
        refreshLayout.autoRefresh();
    }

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

}
