/*
 * Handles the send button on the comment list screen. A logged-out user gets the keyboard hidden
 * and the login page opened. For a logged-in user the text is checked and posted with the info id
 * under request tag 2078. The entered text is kept in the ui's commentText field, and sendStatus
 * blocks a second send.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;

/**
 * Submits a comment once. sendStatus is the submit flag: 0 means ready and 1 means sent.
 */
class CommentSubmitListener implements View.OnClickListener{
	final BuyhouseCommentListUi ui;
	
	CommentSubmitListener(BuyhouseCommentListUi ui){
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		// Only this logged-out path hides the keyboard, using the comment field's window token.
		if (!BuyhouseCommentListUi.currentCustomer.isLogin()) {
			// 首先获取键盘管理类，然后判断Activity中输入法的状态，这个方法就是在当前activity调用
			InputMethodManager inputMethodManager = (InputMethodManager) ui
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager.isActive()) {
				// 关闭输入法
				inputMethodManager.hideSoftInputFromWindow(
						ui.commentEditText.getWindowToken(), 0);
			}
			ui.openPage(MyLogInUi.class);
		} else {
			if (ui.sendStatus == 0) {
				ui.commentText = ui.commentEditText.getText().toString();
				// Empty text is refused before the length check runs.
				if (ui.commentText.length() <= 0) {
					ui.showToast("请填写评论内容");
				} else {
					// 字节数
					int length = StringUtils.subtractEmoticonWidth(ui.commentText.length(),
							ui.commentText);
					// 这里设置成60
					if (length >= 60) {
						ui.showToast("评论内容不得超过60个字");
					} else {
						HashMap params = new HashMap();
						String url = BuyhouseCommentListUi.currentCustomer.getSurl();

						String site_id = BuyhouseCommentListUi.currentCustomer.getSiteid();
						AesEncryptor encryptor = new AesEncryptor();
						String code_siteId = null;
						try {
							// The same site_id encoding is used as in the other requests (Base64,
							// then AES, then hex); on an exception the key is put as null.
							code_siteId = AesEncryptor.bytesToHex(encryptor
									.encrypt(Base64Utils.encode(site_id)));
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						params.put("site_id", code_siteId);
						params.put("customer_id", BuyhouseCommentListUi.currentCustomer.getCid());
						params.put("content", ui.commentText);
						params.put("infoid", ui.infoId);
						ui.requestWithParams(2078, "/Buyhouse/addComment", url, params);
						// The comment is marked as sent right after the request is queued, and
						// this listener never resets the flag.
						ui.sendStatus = 1;
					}
				}
			} else
				ui.showToast("数据已经提交");
		}
	}

}
