/*
 * Submit handler for the comment-entry screen. It reads the text and rejects it if empty or if it
 * counts 60 or more after emoticon adjustment. Otherwise it sends an addComment request with code
 * 2018 carrying the encrypted site id, customer id, content and the merchant infoId taken from the
 * intent extras.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

class MerchantCommentSubmitClickListener implements View.OnClickListener {
	final MerchantCommentUi owner;
	
	MerchantCommentSubmitClickListener(MerchantCommentUi merchantCommentUi) {
		this.owner = merchantCommentUi;
	}
	
	@Override
	public void onClick(View v) {
	    owner.content = owner.contentEdit.getText().toString();
		if (owner.content.length() <= 0) {
			owner.showToast("请填写发布内容");
			return;
		}
		// The field length is adjusted by StringUtils.subtractEmoticonWidth before comparison, and
		// a result of exactly 60 is already rejected.
		int length = StringUtils.subtractEmoticonWidth(owner.contentEdit.length(), owner.content); // 减去表情的宽度再计算
		if (length >= 60) {
			owner.showToast("评论内容不得超过60个字");
			return;
		}
		Bundle bundle = owner.getIntent().getExtras();
		// The intent extras must be present, because a null Bundle here throws before any request
		// is built.
		owner.infoId = bundle.getString("infoId");//商家ID
		Map<String, String> params = new HashMap<String, String>();
		String url = MerchantCommentUi.currentCustomer.getSurl();
		String methodName = "/Merchant/addComment";
		String siteId = MerchantCommentUi.currentCustomer.getSiteid();
		String siteId_enc = null;
		AesEncryptor aes = new AesEncryptor();
		try {
			// The site id is Base64-encoded, AES-encrypted and hex-encoded; on failure the error
			// is printed and site_id is sent as null.
			byte[] siteid_b = aes.encrypt(Base64Utils.encode(siteId));
			siteId_enc = AesEncryptor.bytesToHex(siteid_b);
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("site_id", siteId_enc);
		params.put("customer_id", MerchantCommentUi.currentCustomer.getCid());
		params.put("content", owner.content);
		params.put("infoid", owner.infoId);
		owner.requestWithParams(2018, methodName, url, params);
	}
}
