/*
 * Pull-to-refresh listener for the sellhouse comment list. Loading more asks for the next batch of
 * comments after the last one shown, as request 2075 to /Sellhouse/getCommentListById.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.model.SellhouseCommentList;
import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

import java.util.HashMap;

class SellhouseCommentRefreshListener implements PullRefreshListener {

	final SellhouseCommentListUi activity;

	SellhouseCommentRefreshListener(SellhouseCommentListUi act) {
		this.activity = act;
	}

	@Override
	public void onRefresh(PullRefreshLayout view) {

	}

	@Override
	public void onLoadMore(PullRefreshLayout view) {
		String url = activity.currentCustomer.getSurl();
		String startCommentId = "";
		// With an empty list, startCommentId stays empty. Otherwise it is the id of the last
		// loaded comment.
		if(activity.comments.size()>0){
			SellhouseCommentList item=activity.comments.getLast();
			startCommentId=item.getCommentid();
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("site_id", activity.currentCustomer.getSiteid());
		params.put("id", activity.infoId);
		params.put("startCommentId", startCommentId);
		// loadDataNum carries activity.loadCount as a decimal string.
		params.put("loadDataNum", Integer.toString(activity.loadCount));
		activity.requestWithParams(2075, "/Sellhouse/getCommentListById", url, params);
	}
	
}
