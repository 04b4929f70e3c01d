/*
 * Pull-to-refresh callbacks for FragmentAction: both clear firstLoad, and then each calls
 * requestList with an empty first argument and an id. A refresh passes "1".
 */
package com.lw.xiaocheng.fragment;

import com.lw.xiaocheng.model.ActionList;
import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

class ActionRefreshListener implements PullRefreshListener {
	final FragmentAction fragment;

	ActionRefreshListener(FragmentAction fragment) {
		this.fragment = fragment;
	}

	public void onRefresh(PullRefreshLayout view) {
		// Flags tell the load result whether to prepend to the list (refreshing) or append to it.
		this.fragment.firstLoad = false;
		this.fragment.refreshing = true;

		this.fragment.requestList("", "1");
	}

	public void onLoadMore(PullRefreshLayout view) {
		this.fragment.firstLoad = false;
		this.fragment.refreshing = false;

		// Loading more passes the last item's id, or "" when the list is empty, so an empty list
		// is never asked for its last element.
		String id = 0 < this.fragment.actionList.size() ? ((ActionList)this.fragment.actionList.getLast()).getId() : "";
		this.fragment.requestList("", id);
	}
}
