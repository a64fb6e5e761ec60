// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): RefreshState.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, Refreshing, Loading
}
