/*
 * Adds one entry for ToolWebFunctionProvider to the provider map, so a lookup by the interface
 * name used as key finds its route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ToolWebFunctionProvider;

public class ARouter$$Providers$$toolwebview implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Map.put overwrites, so an entry put later under this same key would replace this one.
    providers.put("com.telravik.tool.router.service.IToolWebFunctionService", RouteMeta.build(RouteType.PROVIDER, ToolWebFunctionProvider.class, "/toolwebview/provider/webviewService", "toolwebview", null, -1, -2147483648));
  }
}
