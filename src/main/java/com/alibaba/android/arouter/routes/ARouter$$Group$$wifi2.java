/*
 * Fills ARouter's route table for group wifi2 with four activity routes. Each map key keeps the
 * class name's capitals, while the stored path is lower-cased. All four share priority -1 and
 * extra flags Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvaria.cleaner.wifi.activity.SignalOptActivity;
import com.lorvaria.cleaner.wifi.activity.WiFiDefendActivity;
import com.lorvaria.cleaner.wifi.activity.WifiActActivity;
import com.lorvaria.cleaner.wifi.activity.WifiLaunchActivity;

import java.util.Map;

public class ARouter$$Group$$wifi2 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter uses these codes to type URI query values of the same names. isGuideMode and
    // isFromGuide carry 0, the boolean code, and extraSource and fromPage carry 8, the String
    // code.
    atlas.put("/wifi2/SignalOptActivity", RouteMeta.build(RouteType.ACTIVITY, SignalOptActivity.class, "/wifi2/signaloptactivity", "wifi2", new java.util.HashMap<String, Integer>(){{put("isGuideMode", 0); put("extraSource", 8); }}, -1, -2147483648));
    atlas.put("/wifi2/WiFiDefendActivity", RouteMeta.build(RouteType.ACTIVITY, WiFiDefendActivity.class, "/wifi2/wifidefendactivity", "wifi2", new java.util.HashMap<String, Integer>(){{put("isFromGuide", 0); put("fromPage", 8); }}, -1, -2147483648));
    // These last two routes pass null, so they declare no typed extras.
    atlas.put("/wifi2/WifiActActivity", RouteMeta.build(RouteType.ACTIVITY, WifiActActivity.class, "/wifi2/wifiactactivity", "wifi2", null, -1, -2147483648));
    atlas.put("/wifi2/WifiLaunchActivity", RouteMeta.build(RouteType.ACTIVITY, WifiLaunchActivity.class, "/wifi2/wifilaunchactivity", "wifi2", null, -1, -2147483648));
  }
}
