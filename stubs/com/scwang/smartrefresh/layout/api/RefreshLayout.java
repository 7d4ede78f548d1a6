// Stand-in for SmartRefreshLayout's old package (com.scwang.smartrefresh.layout), which no registry serves:
// the refresh layout's interface, with the members the app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    boolean autoRefresh();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean isRefreshing();
}
