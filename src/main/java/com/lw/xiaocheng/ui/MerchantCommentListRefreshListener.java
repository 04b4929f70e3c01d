/*
 * Pull-to-refresh listener for the comment list. Pulling down does nothing, while loading more
 * asks the owner to send a request with code 2017 for the next page of comments. The request
 * carries the encrypted site id, the merchant infoId, the id to continue from and the page size.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class MerchantCommentListRefreshListener implements PullRefreshListener {
	final MerchantCommentListUi owner;
	
	MerchantCommentListRefreshListener(MerchantCommentListUi merchantCommentListUi) {
		this.owner = merchantCommentListUi;
	}
	
	@Override
	public void onRefresh(PullRefreshLayout parent) {}

	@Override
	public void onLoadMore(PullRefreshLayout parent) {
		String url = MerchantCommentListUi.currentCustomer.getSurl();
		String methodName = "/Merchant/getCommentListById";
		String startCommentId = "";
		// Paging continues from the last comment a server page brought; an empty list sends "" to
		// request the first page.
		if (owner.comments.size() > 0) {
			startCommentId = owner.lastPageCommentId;
		}
		Map<String, String> params = new HashMap<String, String>();
		String siteId = MerchantCommentListUi.currentCustomer.getSiteid();
		String siteId_enc = null;
		AesEncryptor aes = new AesEncryptor();
		try {
			// The site id is Base64-encoded, AES-encrypted and then hex-encoded. If encryption
			// throws, the error is printed and site_id is sent as null.
			byte[] siteid_b = aes.encrypt(Base64Utils.encode(siteId));
			siteId_enc = AesEncryptor.bytesToHex(siteid_b);
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("site_id", siteId_enc);
		params.put("id", owner.infoId);
		params.put("startCommentId", startCommentId);
		// The page size travels as text; for example, a pageSize of 10 is sent as "10".
		params.put("loadDataNum", Integer.toString(MerchantCommentListUi.pageSize));
		owner.requestWithParams(2017, methodName, url, params);
	}
}
