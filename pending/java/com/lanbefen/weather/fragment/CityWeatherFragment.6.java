package com.lanbefen.weather.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wedev.tools.bean.WPageDataBean;
import com.wedev.tools.fragment.LayoutBaseFragment;
import com.lanbefen.weather.holder.MurphyNewsHolder;
import com.lanbefen.weather.holder.MurphyNewsHolder2;
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2;
import com.lanbefen.weather.viewmodel.CityWeatherViewModel;
import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.AppServiceLocator;
import unnamed.AppSettings2;
import unnamed.PlaybackController;
import unnamed.StringDecoder;

@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {
    public String cityCode;
    public SimpleExoPlayer player;
    public PlaybackController listAdapter;
    public LottieAnimationView bgLottieView;
    public RecyclerView recyclerView;
    public TextView actionTextView;
    public WPageDataBean pageData;
    public View backgroundView;
    public LottieAnimationView animationView;
    public LottieAnimationView arrowAnimation;
    public int pageIndex;
    public SmartRefreshLayout refreshLayout;
    public int cityIndex = 0;
    public boolean hasShownTip = false;
    public boolean isTouchIntercepting = false;
    public int cityPosition = 0;
    public Boolean lastVisibleState = null;
    public boolean scrolledToBottom = false;
    
    public final AppCityWeatherViewModelV2 appWeatherViewModel = new AppCityWeatherViewModelV2();
    public final CityWeatherViewModel viewModel = new CityWeatherViewModel(Utils.getApp());
    
    public String cityKey = "";
    public boolean touchStarted = false;
    public boolean newsAttached = false;
    
    public final void loadWeather() {
        viewModel.requestCityWeather(cityIndex, () -> showLoadingState());
    }
    
    public final void notifyParentOffset() {
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            ((WeatherFragment) parent).notifyParentOffset(pageIndex);
        }
    }
    
    
    @SuppressLint("ClickableViewAccessibility")
    public final void initListeners() {
        refreshLayout.setOnRefreshListener_2(layout -> {
            this.onRefreshRequested(layout);
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    if (getParentFragment() instanceof WeatherFragment)
                        ((WeatherFragment) getParentFragment()).onTouchRelease();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    ((WeatherFragment) CityWeatherFragment.this.getParentFragment()).onCityTouch();
                    if (getPageIndex(CityWeatherFragment.this) > 0 || getRecyclerView(CityWeatherFragment.this).canScrollVertically(-1)) {
                        setCurrentPage(CityWeatherFragment.this, -1);
                    }
                }
                return false;
            }
            
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
                setLoaded(CityWeatherFragment.this, true);
                int count = getRecyclerView(CityWeatherFragment.this).getLayoutManager().getItemCount();
                View childView = getRecyclerView(CityWeatherFragment.this).getLayoutManager().findViewByPosition(count - 1);
                if (childView != null) {
                    if (recyclerView.getChildViewHolder(childView) instanceof MurphyNewsHolder) {
                        MurphyNewsHolder murphyNewsHolder = (MurphyNewsHolder) recyclerView.getChildViewHolder(childView);
                        
                        if (isResumed(CityWeatherFragment.this)) {
                            boolean isViewVisible = (getLayoutManager2(CityWeatherFragment.this).findLastCompletelyVisibleItemPosition() == count - 1);
                            if (isViewVisible) {
                                boolean intercept = murphyNewsHolder.isTouchInside(event.getRawX(), event.getRawY());
                                recyclerView.requestDisallowInterceptTouchEvent(intercept);
                                if (intercept) {
                                    setCityPosition(CityWeatherFragment.this, count - 1);
                                } else {
                                    setCityPosition(CityWeatherFragment.this, 0);
                                }
                            }
                            setVisibleToUser(CityWeatherFragment.this, isViewVisible);
                        }
                        
                    }
                    if (recyclerView.getChildViewHolder(childView) instanceof MurphyNewsHolder2) {
                        MurphyNewsHolder2 murphyNewsHolder2 = (MurphyNewsHolder2) recyclerView.getChildViewHolder(childView);
                        if (isResumed(CityWeatherFragment.this)) {
                            boolean isViewVisible = (getLayoutManager2(CityWeatherFragment.this).findLastCompletelyVisibleItemPosition() == count - 1);
                            if (isViewVisible) {
                                boolean intercept = murphyNewsHolder2.isTouchInside(event.getRawX(), event.getRawY());
                                recyclerView.requestDisallowInterceptTouchEvent(intercept);
                                if (intercept) {
                                    setCityPosition(CityWeatherFragment.this, count - 1);
                                } else {
                                    setCityPosition(CityWeatherFragment.this, 0);
                                }
                            }
                            setVisibleToUser(CityWeatherFragment.this, isViewVisible);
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
                if (!getRecyclerView(CityWeatherFragment.this).canScrollVertically(-1)) {
                    setPageIndex(CityWeatherFragment.this, 0);
                    refreshCity(CityWeatherFragment.this);
                    refreshWeather(CityWeatherFragment.this);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setRefreshing(CityWeatherFragment.this, true);
                    setCurrentPage(CityWeatherFragment.this, 0);
                } else {
                    setCurrentPage(CityWeatherFragment.this, -1);
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    reloadWeatherData(CityWeatherFragment.this);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reloadData(CityWeatherFragment.this);
                }
            }
            
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!getRecyclerView(CityWeatherFragment.this).canScrollVertically(-1)) {
                    setPageIndex(CityWeatherFragment.this, 0);
                    setCurrentPage(CityWeatherFragment.this, 0);
                }
                setPageIndex(CityWeatherFragment.this, getPageIndex(CityWeatherFragment.this) + dy);
                refreshCity(CityWeatherFragment.this);
                refreshWeather(CityWeatherFragment.this);
                if (dy > 0 && !getRecyclerView(CityWeatherFragment.this).canScrollVertically(1)) {
                    setVisibleToUser(CityWeatherFragment.this, true);
                } else if (dy < 0 && isReady() && getRecyclerView(CityWeatherFragment.this).canScrollVertically(1)) {
                    setVisibleToUser(CityWeatherFragment.this, false);
                }
                refreshFragment(CityWeatherFragment.this);
            }
        });
    }
    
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
    
    public final void initAnimationView() {
        
        AppServiceLocator.init();
        
        animationView.setAnimation(StringDecoder.getKey(""));
        animationView.playAnimation();
        actionTextView.setOnClickListener(this::onVolumeClick);
    }
    
    public final void updateHeaderAlpha() {
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            ((WeatherFragment) parent).onPageOffset(pageIndex);
        }
        if (AppSettings2.getSettings().getCityKey().equals(StringDecoder.getKey(""))
                || AppSettings2.getSettings().getCityKey().equals(StringDecoder.getKey(""))
                || AppSettings2.getSettings().getCityKey().equals(StringDecoder.getKey(""))) {
            float f = (pageIndex * 5.2f / ScreenUtils.getAppScreenHeight());
            backgroundView.setAlpha(f);
        }
    }

}
