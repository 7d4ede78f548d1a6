package com.lanbefen.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import unnamed.DelayedExecutor;
import kotlin.Unit;

/** A city page's refresh requests (answered on the main thread) and its sunrise and sunset times. */
public class CityWeatherViewModel extends AndroidViewModel {
    private final Map<String, String[]> sunTimes = new HashMap<>();
    private final Map<Integer, Long> requestTimes = new HashMap<>();

    public CityWeatherViewModel(@NonNull Application application) {
        super(application);
    }

    /** Asks for a new weather of city {@code cityIndex}; {@code onReady} then loads it. */
    public void requestWeather(int cityIndex, Function0<Unit> onReady) {
        requestTimes.put(cityIndex, System.currentTimeMillis());
        DelayedExecutor.post(onReady::invoke);
    }

    /** When city {@code cityIndex} last asked for new weather (0 if never). */
    public long getRequestTime(int cityIndex) {
        Long time = requestTimes.get(cityIndex);
        return time == null ? 0L : time;
    }

    public void updateSunTimes(String adCode, String sunrise, String sunset) {
        sunTimes.put(adCode, new String[]{sunrise, sunset});
    }

    public String[] getSunTimes(String adCode) {
        return sunTimes.get(adCode);
    }
}
