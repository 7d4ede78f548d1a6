package com.wedev.tools.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

/** ARouter service interface of the content (news) module's service. */
public interface IModuleContentService extends IProvider {
}
