/*
 * Pull-to-refresh callbacks for the list: pulling down does nothing, while load-more asks
 * listUi.loadList for records after the last shown id, using both current filter values.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.model.MagdebrugList;
import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

class MagdebrugListRefreshListener implements PullRefreshListener {
	final MagdebrugListUi listUi;
	MagdebrugListRefreshListener(MagdebrugListUi ui) {
		listUi = ui;
	}
	
	@Override
	public void onRefresh(PullRefreshLayout view) {
	}

	@Override
	public void onLoadMore(PullRefreshLayout view) {	
		//加载更多
		String lastinfoid = "";
		if (listUi.items.size() > 0) {
			//获取最新一条数据的id，用于从该记录开始向后方滑动，获取新的数据
			lastinfoid = ((MagdebrugList) listUi.items.getLast()).getId();
		}
		
		// The filters are condition1Value and condition2Value as they stand at the moment of the
		// pull.
		listUi.loadList(lastinfoid, listUi.condition1Value, listUi.condition2Value);
	}
}
