package com.wedev.tools.arouter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.wedev.tools.holder.BaseHolder;

import java.util.List;

/** The variant's service (route /variant/IModuleVariantService): the weather page's cards and backgrounds. */
public interface IModuleVariantService extends IProvider {
    String getBackgroundUrl(String weatherType, String adCode);

    String resolveVariantUrl(String weatherText, String adCode);

    /** [0] a colour, [1] a drawable resource id. */
    List<Integer> parseVariantIds(String weatherText, String adCode);

    RecyclerView.ViewHolder createAirQualityForecastHolder(Context context, String cityCode, String cityName, FragmentManager fragmentManager, ViewGroup parent, int spanCount);

    BaseHolder createBairiWeather15DayHolder(Context context, String cityCode, String cityName, FragmentManager fragmentManager, ViewGroup parent, int spanCount);

    RecyclerView.ViewHolder createAirQualityBaseHeader(Context context, String cityCode, String cityName, FragmentManager fragmentManager, ViewGroup parent, int spanCount);

    BaseHolder createLivingMjHelloWeatherHolder(Context context, String cityCode, String cityName, FragmentManager fragmentManager, ViewGroup parent, int spanCount);

    BaseHolder createHumidityTrendHolder(Context context, String cityCode, String cityName, FragmentManager fragmentManager, ViewGroup parent, int spanCount);

    BaseHolder createDaysRainTrendHolder(Context context, String cityCode, String cityName, FragmentManager fragmentManager, ViewGroup parent, int spanCount);

    BaseHolder createWeather40DayCalendarHolder(Context context, String cityCode, String cityName, FragmentManager fragmentManager, ViewGroup parent, int spanCount);

    BaseHolder createDaysTemperatureTrendHolder(Context context, String cityCode, String cityName, FragmentManager fragmentManager, ViewGroup parent, int spanCount);

    RecyclerView.ViewHolder createAirQuality48ForecastHolder(Context context, String cityCode, String cityName, FragmentManager fragmentManager, ViewGroup parent, int spanCount);

    RecyclerView.ViewHolder createAirQuality15ForecastHolder(Context context, String cityCode, String cityName, FragmentManager fragmentManager, ViewGroup parent, int spanCount);

    BaseHolder createSunMoonEnjoyHolder(Context context, String cityCode, String cityName, FragmentManager fragmentManager, ViewGroup parent, int spanCount);

    BaseHolder createWeatherRealtimeHolder(Context context, String cityCode, String cityName, FragmentManager fragmentManager, ViewGroup parent, int spanCount, boolean minutiaFlag);

    BaseHolder createWeather24HourEnjoyHolder(Context context, String cityCode, String cityName, FragmentManager fragmentManager, ViewGroup parent, int spanCount);

    BaseHolder createAirQualityHolder(Context context, String cityCode, String cityName, FragmentManager fragmentManager, ViewGroup parent, int spanCount);
}
