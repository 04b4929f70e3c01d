package com.lw.xiaocheng.fragment;

import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

/**
 * Refresh restarts at page 1; load more keeps the current pageIndex for loadBlogs to advance.
 */
class BlogRefreshListener implements PullRefreshListener {
	final FragmentBlog fragment;

	BlogRefreshListener(FragmentBlog fragment) {
		this.fragment = fragment;
	}

	public void onRefresh(PullRefreshLayout view) {
		this.fragment.refreshing = true;
		// Both gestures clear firstLoad, so the reply is handled as a reload or a next page, not
		// as the first load.
		this.fragment.firstLoad = false;
		this.fragment.pageNum = 1;

		this.fragment.requestBlogList();
	}

	public void onLoadMore(PullRefreshLayout view) {
		this.fragment.refreshing = false;
		this.fragment.firstLoad = false;

		this.fragment.requestBlogList();
	}
}
