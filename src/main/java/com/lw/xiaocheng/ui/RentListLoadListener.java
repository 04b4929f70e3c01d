/*
 * Pull-to-refresh listener for the rental list that handles only load-more. It requests listings
 * after the last one shown, or from an empty start id when none are loaded, and passes the three
 * current filter values along.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.model.RentList;
import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

class RentListLoadListener implements PullRefreshListener {
	final RentListUi listUi;
	RentListLoadListener(RentListUi ui) {
		listUi = ui;
	}

	@Override
	public void onRefresh(PullRefreshLayout layout) {
	}

	@Override
	public void onLoadMore(PullRefreshLayout layout) {
		String startId;
		if (this.listUi.items.size() > 0) {
			startId = ((RentList) this.listUi.items.getLast()).getId();
		} else {
			startId = "";
		}
		this.listUi.requestList(startId, listUi.cond1Value, listUi.cond2Value, listUi.cond3Value);
	}
}
