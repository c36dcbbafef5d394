/* Stand-in for the SmartRefreshLayout 1.x library (not served): load-more callback. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the layout starts loading the next page. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
