package com.wedev.tools.arouter;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** ARouter service interface of the home-screen widgets: refreshed after new weather. */
public interface IModuleWidgetService extends IProvider {
    void updateWidget(Activity activity);

    void refreshWidget(Activity activity);
}
