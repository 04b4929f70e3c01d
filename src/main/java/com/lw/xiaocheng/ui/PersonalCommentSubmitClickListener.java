/*
 * Checks the typed comment and, if it passes, posts it to /Personal/addComment. The request
 * carries the customer id, an encrypted site id and the info id from the screen's intent. The text
 * is stored in ui.content before any check, so the screen keeps it even when a check fails.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

class PersonalCommentSubmitClickListener implements OnClickListener {

	final PersonalCommentUi ui;

	PersonalCommentSubmitClickListener(PersonalCommentUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.content = ui.contentEdit.getText().toString();
		int contentLength = ui.contentEdit.length();
		// 提交内容
		if (ui.content.length() <= 0) {
			ui.showToast("请填写评论内容");
		} else if (StringUtils.subtractEmoticonWidth(contentLength, ui.content) >= 60) {
			// The length adjusted by StringUtils.subtractEmoticonWidth must stay below 60; a
			// result of 60 or more is refused.
			ui.showToast("评论内容不得超过60个字");
		} else {
			// The screen must be started with extras holding infoId; getExtras returns null when
			// there are none.
			Bundle extrasNews = ui.getIntent().getExtras();
			ui.infoId = extrasNews.getString("infoId");

			// 请求参数
			Map<String, String> params = new HashMap<String, String>();
			// 拼接URL
			String ext = "/Personal/addComment";
			String surl = PersonalCommentUi.currentCustomer.getSurl();
			String temp = PersonalCommentUi.currentCustomer.getSiteid();
			AesEncryptor ea = new AesEncryptor();
			String token = null;
			try {
				token = AesEncryptor.bytesToHex(ea.encrypt(Base64Utils.encode(temp)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			params.put("site_id", token);
			params.put("customer_id", PersonalCommentUi.currentCustomer.getCid());
			params.put("content", ui.content);
			params.put("infoid", ui.infoId);
			ui.requestWithParams(2028, ext, surl, params);
		}
	}
}
