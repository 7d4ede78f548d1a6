package com.telravik.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** ARouter service interface of the launch module's service. */
public interface ILaunchModuleService extends IProvider {
}
