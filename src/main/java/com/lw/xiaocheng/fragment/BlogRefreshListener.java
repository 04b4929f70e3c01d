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
		// Both gestures clear noMoreData so a new load is attempted even after an earlier empty
		// page.
		this.fragment.noMoreData = false;
		this.fragment.pageIndex = 1;

		this.fragment.loadBlogs();
	}

	public void onLoadMore(PullRefreshLayout view) {
		this.fragment.refreshing = false;
		this.fragment.noMoreData = false;

		this.fragment.loadBlogs();
	}
}
