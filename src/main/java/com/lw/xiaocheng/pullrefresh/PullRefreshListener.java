package com.lw.xiaocheng.pullrefresh;

public interface PullRefreshListener
{
	/**
	 * 当刷新开始时回调
	 * @param refreshView 下拉刷新组件
	 */
	void onRefreshStart(PullRefreshLayout refreshView);
	
	/**
	 * 当刷新结束时回调
	 * @param refreshView 下拉刷新组件
	 */
	void onRefreshEnd(PullRefreshLayout refreshView);
}
