/*
 * Adds a single provider route for WeatherServiceProvider to the map ARouter supplies, keyed by
 * the full interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.WeatherServiceProvider;

public class ARouter$$Providers$$weather implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path /weather/provider/WeatherProviderService starts with the group name "weather",
    // which the RouteMeta carries as its group.
    providers.put("com.wedev.tools.arouter.IWeatherService", RouteMeta.build(RouteType.PROVIDER, WeatherServiceProvider.class, "/weather/provider/WeatherProviderService", "weather", null, -1, -2147483648));
  }
}
