/*
 * Pull-to-load callback for the comment list. onLoadMore asks the server, under tag 2074, for up
 * to pageSize comments for the ui's infoId, starting from the last comment already held.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.model.BuyhouseCommentList;
import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

import java.util.HashMap;

class CommentRefreshListener implements PullRefreshListener {
	final BuyhouseCommentListUi ui;
	
	CommentRefreshListener(BuyhouseCommentListUi ui){
		this.ui = ui;
	}

	// 装载评论列表的事件回调函数
	@Override
	public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
		String url = BuyhouseCommentListUi.currentCustomer.getSurl();
		String startCommentId = "";
		// With no comments yet, startCommentId is sent empty; otherwise the id of the last comment
		// in the list is used as the paging cursor.
		if (ui.comments.size() > 0) {
			BuyhouseCommentList comment = (BuyhouseCommentList) ui.comments.getLast();
			startCommentId = comment.getCommentid();
		}
		HashMap params = new HashMap();
		// Unlike the submit paths, site_id is sent here as the plain value, not encrypted.
		params.put("site_id", BuyhouseCommentListUi.currentCustomer.getSiteid());
		params.put("id", ui.infoId);
		params.put("startCommentId", startCommentId);
		params.put("loadDataNum", Integer.toString(BuyhouseCommentListUi.pageSize));
		ui.requestWithParams(2074, "/Buyhouse/getCommentListById", url, params);
	}

	@Override
	public void onRefresh(PullRefreshLayout pullRefreshLayout) {
	}

}
