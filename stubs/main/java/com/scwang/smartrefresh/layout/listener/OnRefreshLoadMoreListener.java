/* Stand-in for the SmartRefreshLayout 1.x library (not served): both callbacks in one. */
package com.scwang.smartrefresh.layout.listener;

/** Receives both refresh and load-more starts. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
