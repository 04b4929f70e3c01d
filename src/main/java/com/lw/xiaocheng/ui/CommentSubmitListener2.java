/*
 * Validates and submits a new comment on a rental listing. A logged-out user has the keyboard
 * hidden and is sent to the login screen. A logged-in user's text is checked for emptiness and
 * length, then posted to /Rent/addComment with request code 2081. The encrypted site id, the
 * customer id, the text and the listing id make up the request.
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
 * Handles the comment send button. sendStatus acts as a one-shot flag: once it is nonzero, later
 * taps only show the already-submitted toast.
 */
class CommentSubmitListener2 implements View.OnClickListener {
	final RentCommentListUi commentUi;

	CommentSubmitListener2(RentCommentListUi ui) {
		commentUi = ui;
	}

	public void onClick(View view) {
		if (!RentCommentListUi.currentCustomer.isLogin()) {
			// The keyboard is closed through the edit field's window token before leaving for the
			// login page.
			InputMethodManager input = (InputMethodManager) commentUi.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (input.isActive()) {
				input.hideSoftInputFromWindow(commentUi.commentEdit.getWindowToken(), 0);
			}
			commentUi.openPage(MyLogInUi.class);
		} else if (commentUi.sendStatus == 0) {
			// The text is kept on the screen's commentText field, not in a local variable, so the
			// screen can still read it after the request is sent.
			commentUi.commentText = commentUi.commentEdit.getText().toString();
			if (commentUi.commentText.length() <= 0) {
				commentUi.showToast("请填写评论内容");
			} else if (StringUtils.subtractEmoticonWidth(commentUi.commentText.length(), commentUi.commentText) >= 60) {
				commentUi.showToast("评论内容不得超过60个字");
			} else {
				HashMap hashmap = new HashMap();
				String url = RentCommentListUi.currentCustomer.getSurl();
				String siteId = RentCommentListUi.currentCustomer.getSiteid();
				AesEncryptor encryptor = new AesEncryptor();
				String encryptedSiteId = null;

				try {
					// The site id is Base64-encoded, then AES-encrypted, then hex-encoded. If any
					// step throws, encryptedSiteId stays null and null is still put under site_id.
					encryptedSiteId = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(siteId)));
				} catch (Exception e) {
					e.printStackTrace();
				}

				hashmap.put("site_id", encryptedSiteId);
				hashmap.put("customer_id", RentCommentListUi.currentCustomer.getCid());
				hashmap.put("content", commentUi.commentText);
				hashmap.put("infoid", commentUi.infoId);
				commentUi.requestWithParams(2081, "/Rent/addComment", url, hashmap);
				// The flag is set as soon as the request is issued, not when a reply arrives, and
				// nothing in this listener clears it.
				commentUi.sendStatus = 1;
			}
		} else {
			commentUi.showToast("数据已经提交");
		}
	}
}
