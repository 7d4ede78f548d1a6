package com.telravik.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** ARouter service interface of the web-view module's functions. */
public interface IToolWebFunctionService extends IProvider {
}
