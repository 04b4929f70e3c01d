/*
 * Pull-to-refresh listener for comments that only handles loading more; a pull-down refresh does
 * nothing. onLoadMore pages forward from the last loaded comment. It sends that comment's id, the
 * site id, the info id and the page size with request code 2076.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.model.MagdebrugCommentList;
import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

import java.util.HashMap;

class CommentRefreshListener2 implements PullRefreshListener {
	
	final MagdebrugCommentListUi ui;
	
	CommentRefreshListener2(final MagdebrugCommentListUi ui) {
		this.ui=ui;
	}

	@Override
	public void onRefresh(PullRefreshLayout pullRefreshLayout) {
	}

	@Override
	public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
		
		String url = MagdebrugCommentListUi.currentCustomer.getSurl();
		// With an empty list, startCommentId is sent as an empty string instead of a comment id.
		String startCommentId = "";
		if (ui.commentList.size() > 0) {
			startCommentId = ((MagdebrugCommentList) ui.commentList.getLast()).getCommentid();
		}
		HashMap<String, String> params = new HashMap<String, String>();
		
		params.put("site_id", MagdebrugCommentListUi.currentCustomer.getSiteid());
		params.put("id", ui.infoId);
		params.put("startCommentId", startCommentId);
		params.put("loadDataNum", Integer.toString(MagdebrugCommentListUi.pageSize));
		ui.requestWithParams(2076, "/Magdebrug/getCommentListById", url,
				params);
	}

}
