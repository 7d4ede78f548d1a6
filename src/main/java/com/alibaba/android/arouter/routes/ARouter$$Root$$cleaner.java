package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The top-level table for module cleaner, which maps the group names clean2 and wifi2 to the group
 * classes that hold their routes.
 */
public class ARouter$$Root$$cleaner implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("clean2", ARouter$$Group$$clean2.class);
    routes.put("wifi2", ARouter$$Group$$wifi2.class);
  }
}
