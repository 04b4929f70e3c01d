package com.lw.xiaocheng.pullrefresh;

/**
 * Callbacks from PullRefreshLayout; each call receives the layout that triggered it.
 */
public interface PullRefreshListener
{
	/**
	 * 下拉刷新时回调
	 * @param refreshView 下拉刷新组件
	 */
	void onRefresh(PullRefreshLayout refreshView);
	
	/**
	 * 上拉加载更多时回调
	 * @param refreshView 下拉刷新组件
	 */
	void onLoadMore(PullRefreshLayout refreshView);
}
