/*
 * Sends a comment from the list page as request 2050 to /Job/addComment. A logged-out user has the
 * soft keyboard hidden and MyLogInUi opened. For a logged-in user, the text is checked for
 * emptiness and width before the request goes out with an encrypted site id.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;

/**
 * Submits a new comment; sendStatus acts as a one-shot guard so a comment is sent at most once.
 */
class JobCommentListSubmitListener  implements View.OnClickListener {
	final JobCommentListUi ui;
	JobCommentListSubmitListener(JobCommentListUi ui) {
		this.ui = ui;
	}
	public void onClick(View v) {
		if (!JobCommentListUi.currentCustomer.isLogin()) {
			InputMethodManager imm = (InputMethodManager) ui
					.getSystemService(ui.INPUT_METHOD_SERVICE);
			// The keyboard is hidden through commentInput's window token before the login page
			// opens.
			if (imm.isActive()) {
				// 得到InputMethodManager的实例，如果为true，则表示输入法状态为打开
				// 强制隐藏键盘
				imm.hideSoftInputFromWindow(ui.commentInput.getWindowToken(), 0);
			}
			ui.openPage(MyLogInUi.class);
		} else {
			if (ui.sendStatus == 0) {
				// The typed comment is stored in ui.startCommentId and is sent as the content
				// parameter.
				ui.startCommentId = ui.commentInput.getText().toString();
				if (ui.startCommentId.length() <= 0) {
					ui.showToast("\u8bf7\u586b\u5199\u8bc4\u8bba\u5185\u5bb9");
				} else if(StringUtils.subtractEmoticonWidth(ui.startCommentId.length(), ui.startCommentId)>=60){
					ui.showToast("\u8bc4\u8bba\u5185\u5bb9\u4e0d\u5f97\u8d85\u8fc760\u4e2a\u5b57");
				} else {
					HashMap<String, String> params2 = new HashMap<String, String>();
					String url = JobCommentListUi.currentCustomer.getSurl();

					final String siteIDBase64 = JobCommentListUi.currentCustomer
							.getSiteid();
					String siteId = null;
					AesEncryptor enc = new AesEncryptor();
					try {
						byte[] data = null;
						// The site id is Base64-encoded, AES-encrypted and sent as hex. If any
						// step throws, the stack trace is printed and site_id is put as null.
						data = enc.encrypt(Base64Utils.encode(siteIDBase64));
						siteId = AesEncryptor.bytesToHex(data);

					} catch (Exception e) {
						e.printStackTrace();
					}
					params2.put("site_id",siteId);
					params2.put("customer_id",
							JobCommentListUi.currentCustomer.getCid());
					params2.put("content", ui.startCommentId);
					params2.put("infoid", ui.infoId);
					ui.requestWithParams(
							2050,
							"/Job/addComment", url, params2);
					// This is set only after the request call, so an empty or over-long comment
					// leaves sendStatus at 0 and the user can retry.
					ui.sendStatus = 1;
				}

			} else {
				ui.showToast("\u6570\u636e\u5df2\u7ecf\u63d0\u4ea4");
			}
		}
	}
}
