/* Stand-in for the SmartRefreshLayout 1.x library (not served): refresh callback. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the layout starts refreshing. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
