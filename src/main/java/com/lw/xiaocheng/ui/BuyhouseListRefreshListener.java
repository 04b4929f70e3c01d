/*
 * Supplies paging for the buy-house list when the user pulls up to load more.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.model.BuyhouseList;
import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

class BuyhouseListRefreshListener implements PullRefreshListener {

	final BuyhouseListUi activity;

	BuyhouseListRefreshListener(BuyhouseListUi activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullRefreshLayout pullToRefreshLayout) {

	}

	@Override
	public void onLoadMore(PullRefreshLayout pullToRefreshLayout) {
		// The id of the last loaded item is the paging cursor; with an empty list an empty id is
		// sent with the current condition.
		String lastId = (activity.dataList.size() > 0 ? 
				((BuyhouseList) activity.dataList.getLast()).getId() : "");

		activity.loadList(lastId, activity.condition);
	}
}
