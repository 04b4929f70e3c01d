package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

/**
 * Pull-refresh listener for comments; pulling down does nothing, only load-more fetches.
 */
class JobCommentListRefreshListener implements PullRefreshListener{
	final JobCommentListUi ui;
	JobCommentListRefreshListener(JobCommentListUi Ui){
		this.ui=Ui;
	}

	@Override
	public void onRefresh(PullRefreshLayout refresh) {
		
	}

	@Override
	public void onLoadMore(PullRefreshLayout refresh) {
		// An empty list sends an empty start id; otherwise the last comment a server page brought
		// is the paging point.
		String startcommentid = "";
		if (ui.comments.size() > 0) {
			startcommentid = ui.lastPageCommentId;
		}
		ui.loadComments(startcommentid);
		
	}
}
