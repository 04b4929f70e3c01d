/*
 * Pull-to-refresh callbacks for the comment list: pulling down does nothing, while loading more
 * requests the next page. onLoadMore builds the parameters from the current customer, the ui's
 * info id, the paging start id and the page size, then passes them to the ui's requestWithParams.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class CouponCommentRefreshListener implements PullRefreshListener {
	final CouponCommentListUi ui;

	CouponCommentRefreshListener(CouponCommentListUi ui) {
		this.ui = ui;
	}

	@Override
	public void onRefresh(PullRefreshLayout layout) {

	}

	@Override
	public void onLoadMore(PullRefreshLayout layout) {
		String surl = CouponCommentListUi.currentCustomer.getSurl();
		// Stays empty when no comments are loaded yet, so the first request carries an empty start
		// id.
		String startCommentId = "";
		if (this.ui.comments.size() > 0) {
			// Paging is keyed on the id of the last comment a server page brought.
			startCommentId = this.ui.lastPageCommentId;
		}

		Map<String, String> params = new HashMap<String, String>();
		String site_id = CouponCommentListUi.currentCustomer.getSiteid();

		String key = null;
		AesEncryptor aesEncryptor = new AesEncryptor();
		// If encryption throws, the trace is printed and site_id is put in as null.
		try {
			key = AesEncryptor.bytesToHex(aesEncryptor
					.encrypt(Base64Utils.encode(site_id)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("site_id", key);
		params.put("id", this.ui.infoId);
		params.put("startCommentId", startCommentId);
		params.put("loadDataNum",
				Integer.toString(CouponCommentListUi.pageSize));
		this.ui.requestWithParams(2022,
				"/Coupon/getCommentListById", surl, params);
	}
}
