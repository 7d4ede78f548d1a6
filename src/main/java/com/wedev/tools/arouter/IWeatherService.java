package com.wedev.tools.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

/** ARouter service interface of the weather module's service. */
public interface IWeatherService extends IProvider {
}
