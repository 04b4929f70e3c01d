/*
 * The five states a pull-to-refresh view can be in.
 */
package com.lw.xiaocheng.pullrefresh;

/**
 * 下拉刷新/上拉加载组件的状态
 */
public enum PullState
{
	RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, NO_MORE_DATA
}
