/*
 * Handles the save button of the blog edit screen. It hides the soft keyboard and sends a
 * logged-out user to the login page. For a logged-in user it checks the title and content, then
 * posts them with the blog id under request tag 2052. sendStatus blocks a second submit, and after
 * sending, the static smiley panel is hidden and a loading indicator is shown.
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
 * Validates a blog edit and submits it once. sendStatus 0 means not yet submitted; 1 means a
 * request is pending.
 */
class BlogSubmitListener implements View.OnClickListener{	
	final BlogEditUi ui;
	
	BlogSubmitListener(BlogEditUi ui){
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		// 首先获取键盘管理类，然后判断Activity中输入法的状态，这个方法就是在当前activity调用
		InputMethodManager inputMethodManager = (InputMethodManager) ui
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The focused view's window token is needed to hide the keyboard, so with no focused view
		// the keyboard is left as it is.
		if (inputMethodManager.isActive() && ui.getCurrentFocus() != null) {
			// 关闭输入法
			inputMethodManager.hideSoftInputFromWindow(ui.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		if (!BlogEditUi.currentCustomer.isLogin()) {
			ui.openPage(MyLogInUi.class);
		} else {
			if (ui.sendStatus == 0) {
				String content = ui.contentEdit.getText().toString();
				String title = ui.titleEdit.getText().toString();
				// The checks run in order (empty title, title over 30, empty content), so only the
				// first rule that fails is toasted; a 30-character title passes and 31 is
				// rejected.
				if (title.length() <= 0) {
					ui.showToast("请填写标题");
				} else if (title.length() > 30) {
					ui.showToast("标题不得超过30个字");
				} else if (content.length() <= 0) {
					ui.showToast("请填写描述");
				} else {
					// 注意字符长度的计算
					int contentLength = StringUtils.subtractEmoticonWidth(ui.contentEdit.length(),
							content);
					// The limit applies to the editor length after
					// StringUtils.subtractEmoticonWidth adjusts it for the content text; a result
					// of 799 is sent and 800 is rejected.
					if (contentLength >= 800) {
						ui.showToast("描述不得超过800个字");
					} else {
						HashMap params = new HashMap();
						String url = BlogEditUi.currentCustomer.getSurl();

						String site_id = BlogEditUi.currentCustomer.getSiteid();
						AesEncryptor encryptor = new AesEncryptor();
						String code_siteId = null;
						try {
							// site_id is Base64-encoded, AES-encrypted and then hex-encoded; if
							// any step throws, the trace is printed and the key is put as null.
							code_siteId = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(site_id)));
						} catch (Exception e1) {
							e1.printStackTrace();
						}

						params.put("site_id", code_siteId);
						params.put("customer_id", BlogEditUi.currentCustomer.getCid());
						params.put("id", ui.blogId);
						params.put("title", title);
						params.put("content", content);
						ui.requestWithParams(2052, "/Blog/editBlog", url, params);
						// This is set only after the request is queued, and this listener never
						// sets it back to 0.
						ui.sendStatus = 1;
						
						BlogEditUi.smileLayout.setVisibility(View.GONE);

						ui.showLoading();
					}
				}
			} else
				ui.showToast("数据已经提交");
		}
	}

}
