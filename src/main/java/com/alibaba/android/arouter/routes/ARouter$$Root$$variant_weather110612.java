/*
 * Puts one entry in the root map, from group name "variant" to the IRouteGroup class
 * ARouter$$Group$$variant, whose loadInto supplies that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$variant_weather110612 implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("variant",ARouter$$Group$$variant.class);
  }
}
