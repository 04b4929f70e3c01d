/*
 * Acts as the pull listener of the comment list. Pulling down does nothing, while loading more
 * asks /Personal/getCommentListById for the next page of comments for ui.infoId. The page size
 * comes from PersonalCommentListUi.pageSize, and the request goes out through the screen's
 * requestWithParams with code 2027.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class PersonalCommentLoader implements PullRefreshListener {

	final PersonalCommentListUi ui;

	PersonalCommentLoader(PersonalCommentListUi ui) {
		this.ui = ui;
	}

	@Override
	public void onRefresh(PullRefreshLayout layout) {
	}

	@Override
	public void onLoadMore(PullRefreshLayout layout) {
		String surl = PersonalCommentListUi.currentCustomer.getSurl();
		String startCommentId = "";
		// An empty list sends an empty startCommentId, which asks for the first page; otherwise
		// paging continues after the last comment a server page brought.
		if (ui.comments.size() > 0) {
			startCommentId = ui.lastPageCommentId;
		}
		Map<String, String> params = new HashMap<String, String>();
		String temp = PersonalCommentListUi.currentCustomer.getSiteid();
		AesEncryptor ea = new AesEncryptor();
		String token = null;
		try {
			// The site id is Base64-encoded, encrypted and hex-encoded. If that throws, the trace
			// is printed and site_id is sent as null.
			token = AesEncryptor.bytesToHex(ea.encrypt(Base64Utils.encode(temp)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("site_id", token);
		params.put("id", ui.infoId);
		params.put("startCommentId", startCommentId);
		params.put("loadDataNum", Integer.toString(PersonalCommentListUi.pageSize));
		ui.requestWithParams(2027, "/Personal/getCommentListById", surl, params);
	}
}
