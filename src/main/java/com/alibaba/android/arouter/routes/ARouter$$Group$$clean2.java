/*
 * Fills ARouter's route table for group clean2 with two activity routes, each with priority -1 and
 * extra flags Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvaria.cleaner.activity.ByeSplashActivity;
import com.lorvaria.cleaner.activity.CleanTransferActivity;

import java.util.Map;

public class ARouter$$Group$$clean2 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps capitals while the stored path is lower-cased. The inner map gives each
    // extra name an ARouter type code, where 3 is int and 8 is String.
    atlas.put("/clean2/ByeSplashActivity", RouteMeta.build(RouteType.ACTIVITY, ByeSplashActivity.class, "/clean2/byesplashactivity", "clean2", new java.util.HashMap<String, Integer>(){{put("out_act_type", 3); put("act_type", 8); put("from", 8); }}, -1, -2147483648));
    atlas.put("/clean2/CleanTransferActivity", RouteMeta.build(RouteType.ACTIVITY, CleanTransferActivity.class, "/clean2/cleantransferactivity", "clean2", new java.util.HashMap<String, Integer>(){{put("from", 8); }}, -1, -2147483648));
  }
}
