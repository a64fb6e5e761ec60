// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): OnRefreshLoadMoreListener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
