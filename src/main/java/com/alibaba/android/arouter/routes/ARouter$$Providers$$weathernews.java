/*
 * Registers ModuleContentProvider under its service interface's name in the provider map passed to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ModuleContentProvider;

public class ARouter$$Providers$$weathernews implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Group "content" matches the path's first segment "/content", not the weathernews suffix of
    // this class's name.
    providers.put("com.wedev.tools.arouter.IModuleContentService", RouteMeta.build(RouteType.PROVIDER, ModuleContentProvider.class, "/content/IModuleContentService", "content", null, -1, -2147483648));
  }
}
