package com.lanbefen.weather.fragment;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wedev.tools.fragment.LayoutBaseFragment;
import com.wedev.tools.holder.BaseHolder;
import com.lanbefen.weather.R;
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import unnamed.RefreshEvent;
import unnamed.RefreshDialog;
import unnamed.DisplayUtils;
import unnamed.AppEnvironment;
import unnamed.StringDecoder;
import unnamed.PrefsStore;
import unnamed.ImageTarget;
import unnamed.LocationHolder;
import unnamed.AdFlags;
import unnamed.Transition;
import unnamed.ImageLoader;
import unnamed.AnalyticsTracker;
import unnamed.DelayedExecutor;
import unnamed.DeviceRomChecker;

@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {
    public SmartRefreshLayout refreshLayout;

    public String cacheKey = "";
    public static final String CACHE_KEY = StringDecoder.decode("");

    public static Disposable refreshDisposable;

    public String lastCityCode = "";

    public String adCode = "";

    public int cityIndex = 0;

    public String cityCode2;

    public String cityCode3;

    public String airQuality = "";

    public RecyclerView recyclerView;

    public boolean isAutoPlayEnabled = false;
    public boolean isPaused = false;
    public boolean isVisibleToUser = false;
    public final AppCityWeatherViewModelV2 appWeatherViewModel = new AppCityWeatherViewModelV2();
    public boolean isDataLoaded = false;
    public boolean isAttached = false;
    public boolean isAutoRefresh = false;
    public boolean isDataLoaded2;
    public boolean hasShownTip = false;
    public int pageIndex;
    public ConstraintLayout rootLayout;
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
                if (isItemFullyVisible(secondItem, (LinearLayoutManager) layoutManager)) {

                    // 延迟显示
                    scheduleDelayedCheck();
                    hasShownTip = true;
                    PrefsStore.putBoolean(StringDecoder.decode(""), true);
                }
            }
        }
    }

    public final void setBackgroundWithTransition(@ColorInt  int color, @DrawableRes int drawableRes, String url, ImageView imageView,boolean isOld) {

        if (color != 0) {
            imageView.setBackgroundColor(color);
            imageView.setImageResource(R.drawable.bg_transparent);
            return;
        }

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
                                    android.graphics.drawable.Drawable background = imageView.getBackground();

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

                android.graphics.drawable.Drawable background = imageView.getBackground();

                TransitionDrawable transitionDrawable = new TransitionDrawable(
                        new Drawable[]{background, newDrawable}
                );

                int duration = 500;
                transitionDrawable.startTransition(duration);

                imageView.setBackground(transitionDrawable);
            }

        }
    }

    public void requestWeather(Boolean checkNetwork, boolean isSilent) {
        if (checkNetwork) {
            if (NetworkUtils.isConnected()) {
                doRequestWeather(isSilent);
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
                        appWeatherViewModel.setOfflineReported(true);
                    }
                }
                endRefresh();
                EventBus.getDefault().post(new RefreshEvent(false, false, cityIndex));
                RefreshDialog refreshDialog = new RefreshDialog(getHostActivity());
                refreshDialog.setCallback(new RefreshDialog.Callback() {
                    @Override
                    public void onRetry() {
                         requestWeather(Boolean.TRUE, false);
                    }

                    @Override
                    public void onClose() {
                        if (getRefreshLayout(CityWeatherFragment.this) != null) {
                            getRefreshLayout(CityWeatherFragment.this).finishRefresh();
                        }
                    }
                });
                refreshDialog.show();

            }
        } else {
            doRequestWeather(isSilent);
        }
    }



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

    public void onScrollOffsetChanged(int currY) {
        endRefresh();
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + !isPaused;

        if (!isPaused && getParentFragment() instanceof WeatherFragment) {
            WeatherFragment fragment = (WeatherFragment) getParentFragment();
            fragment.updateHeader(
                    pageIndex < DisplayUtils.dp2px(300.0F),
                    lastCityCode,
                    cacheKey,
                    adCode,
                    airQuality,
                    cityCode2,
                    cityCode3,
                    cityIndex
            );
        }

        isDataLoaded = true;
        isAttached = true;
        isAutoRefresh = true;
    }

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
    public final void scheduleDelayedCheck() {
        DelayedExecutor.postDelayed(this::playFirstVideoHolder, 1000L);
    }


}
