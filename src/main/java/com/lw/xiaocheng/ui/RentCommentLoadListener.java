/*
 * Pull-to-refresh listener for the comment list. Only loading more does anything: it requests the
 * next page of comments after the last one shown, with request code 2077. The plain site id, the
 * listing id, the start comment id and the page size are sent; the pull-down refresh callback is
 * empty.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.model.RentCommentList;
import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

import java.util.HashMap;

class RentCommentLoadListener implements PullRefreshListener {
	final RentCommentListUi commentUi;

	RentCommentLoadListener(RentCommentListUi ui) {
		commentUi = ui;
	}

	@Override
	public void onRefresh(PullRefreshLayout layout) {
	}

	@Override
	public void onLoadMore(PullRefreshLayout layout) {
		String surl = RentCommentListUi.currentCustomer.getSurl();
		String startId;
		// With no comments loaded, startCommentId is sent as an empty string. Otherwise it is the
		// id of the last comment in the list.
		if (commentUi.comments.size() > 0) {
			startId = ((RentCommentList) commentUi.comments.getLast()).getCommentid();
		} else {
			startId = "";
		}

		HashMap hashmap = new HashMap();
		hashmap.put("site_id", RentCommentListUi.currentCustomer.getSiteid());
		hashmap.put("id", commentUi.infoId);
		hashmap.put("startCommentId", startId);
		hashmap.put("loadDataNum", Integer.toString(RentCommentListUi.pageSize));
		commentUi.requestWithParams(2077, "/Rent/getCommentListById", surl, hashmap);
	}
}
