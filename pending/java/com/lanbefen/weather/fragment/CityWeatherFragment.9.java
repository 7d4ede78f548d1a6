package com.lanbefen.weather.fragment;

import android.widget.Button;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.wedev.tools.fragment.LayoutBaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import unnamed.ActivityGate;
import unnamed.DateChecker;
import unnamed.FeatureToggle;
import unnamed.StringDecoder;
import unnamed.EmptyResult;
import unnamed.PrefsStore;
import unnamed.AdFlags;
import unnamed.WeatherChangedEvent;
import unnamed.NetworkState;

@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {

    public static Disposable refreshDisposable;

    public Button changeWeatherButton;
    public LottieAnimationView animationView;
    public LottieAnimationView loadingAnimationView;
    public FrameLayout backgroundFrame;

    public boolean isDataLoaded;
    public String airQuality = "";
    public boolean isPaused = false;

    // Checks every minute whether the weather should be refreshed automatically.
    public final void startAutoRefresh() {
        refreshDisposable = Observable.interval(60L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            private EmptyResult onRefreshed() {
                CityWeatherFragment.this.refreshWeather(Boolean.FALSE, true);
                return null;
            }

            @Override
            public void accept(Long tick) throws Exception {
                if (CityWeatherFragment.isFragmentPaused(CityWeatherFragment.this)) {
                    return;
                }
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
                if (PermissionUtils.isGranted(StringDecoder.decode(""))
                        && ActivityGate.instance.canShow(CityWeatherFragment.this.getActivity())
                        && !NetworkState.getInstance().isAvailable()) {
                    if (System.currentTimeMillis() - PrefsStore.getTimestamp(StringDecoder.decode(""))
                            >= (FeatureToggle.isTestMode() ? 30000 : 900000)) {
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
                        CityWeatherFragment.getViewModel(CityWeatherFragment.this)
                                .requestWeather(CityWeatherFragment.getCityId(CityWeatherFragment.this),
                                () -> onRefreshed());
                        EventBus.getDefault().post(new WeatherChangedEvent());
                        PrefsStore.putLong(StringDecoder.decode(""), System.currentTimeMillis());
                        PrefsStore.putInt(StringDecoder.decode(""),
                                PrefsStore.getInt(StringDecoder.decode(""), 0) + 1);
                        PrefsStore.putLong(StringDecoder.decode(""), System.currentTimeMillis());
                    } else {
                        StringDecoder.decode("");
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
}
