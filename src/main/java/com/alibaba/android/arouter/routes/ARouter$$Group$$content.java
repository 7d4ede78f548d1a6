/*
 * Registers the content group's one route: /content/IModuleContentService resolves to
 * ModuleContentProvider as a provider, with no parameter types, priority -1 and extra flags
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.ModuleContentProvider;

public class ARouter$$Group$$content implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/content/IModuleContentService", RouteMeta.build(RouteType.PROVIDER, ModuleContentProvider.class, "/content/IModuleContentService", "content", null, -1, -2147483648));
  }
}
