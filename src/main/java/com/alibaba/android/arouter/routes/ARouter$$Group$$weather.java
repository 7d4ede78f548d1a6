/*
 * Registers the weather group's two routes, each with no parameter types. One is a provider at
 * /weather/provider/WeatherProviderService backed by WeatherServiceProvider, and the other is
 * CityWeatherFragment as a fragment route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import com.lanbefen.weather.fragment.CityWeatherFragment;

import unnamed.WeatherServiceProvider;

public class ARouter$$Group$$weather implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/weather/provider/WeatherProviderService", RouteMeta.build(RouteType.PROVIDER, WeatherServiceProvider.class, "/weather/provider/WeatherProviderService", "weather", null, -1, -2147483648));
    // For a FRAGMENT route, ARouter's navigation returns a new instance of the class instead of
    // starting it.
    atlas.put("/weather/CityWeatherFragment", RouteMeta.build(RouteType.FRAGMENT, CityWeatherFragment.class, "/weather/CityWeatherFragment", "weather", null, -1, -2147483648));
  }
}
