package com.wedev.tools.arouter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.wedev.tools.holder.BaseHolder;

import java.util.List;

/** ARouter service interface of the brand variant: its weather cards and background resources. */
public interface IModuleVariantService extends IProvider {
    /** The static background image of a weather type for a city. */
    String getBackgroundUrl(String weatherType, String adCode);

    /** The background image or animation URL of a weather type for a city. */
    String resolveVariantUrl(String weatherType, String adCode);

    /** A weather type's background colour (index 0) and drawable id (index 1). */
    List<Integer> parseVariantIds(String weatherType, String adCode);

    BaseHolder createWeatherRealtimeHolder(Context context, String cityCode, String cityName,
                                           FragmentManager fragmentManager, ViewGroup parent, int spanCount,
                                           boolean minutiaFlag);
}
