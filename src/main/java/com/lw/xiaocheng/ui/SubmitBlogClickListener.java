/*
 * Hides the keyboard and sends anonymous users to MyLogInUi. It then checks the title and content
 * in order and shows a toast for the first rule broken. A valid post has its encoded site id,
 * customer id, type id, title and content sent to "/Blog/addBlog" on the customer's server
 * address, after which the loading view is shown.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.PendingPhotos;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;

/**
 * Validates the post and submits it as request 2001. sendStatus blocks a second submission.
 */
class SubmitBlogClickListener implements View.OnClickListener {
	final ModuleUi owner;

	SubmitBlogClickListener(ModuleUi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) owner
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// 隐藏软键盘
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(owner.contentInput.getWindowToken(),
					2);
		}
		if (!ModuleUi.currentCustomer.isLogin()) {
			owner.openPage(MyLogInUi.class);
		} else {
			if (owner.sendStatus == 0) {
				String content = owner.contentInput.getText().toString();
				String title = owner.titleInput.getText().toString();
				// The checks run in this order, so a title over 30 characters is reported even
				// when the content is empty.
				if (title.length() > 30) {
					owner.showToast("标题不得超过30个字");
				} else if (content.length() <= 0) {
					owner.showToast("请填写描述");
				} else if (StringUtils
						.subtractEmoticonWidth(owner.contentInput.length(),
								content) >= 800) {
					// Reached when StringUtils.subtractEmoticonWidth, given the field length and
					// the text, returns 800 or more.
					owner.showToast("描述不得超过800个字");
				} else if (owner.titleText.getText().toString().equals("秀自拍")
						&& PendingPhotos.paths.size() == 0) {
					// Pictures are required only when the selected type text is "秀自拍"; other types
					// may be posted without paths pending.
					owner.showToast("请添加要秀的图片");
				} else {
					HashMap<String, Object> docKeyValues = new HashMap<String, Object>();
					String surl = ModuleUi.currentCustomer.getSurl();
					String plainTextForSiteid = ModuleUi.currentCustomer.getSiteid();
					AesEncryptor aesEncryptor = new AesEncryptor();
					String afterAesForSiteid = null;
					try {
						afterAesForSiteid = AesEncryptor
								.bytesToHex(aesEncryptor
										.encrypt(Base64Utils
												.encode(plainTextForSiteid)));
					} catch (Exception e) {
						e.printStackTrace();
					}

					// mapTypeIndex must return text that parses as an integer. The type id sent is
					// that index plus one, so index 0 is sent as "1".
					int blogTypeSelected = Integer
							.parseInt(owner
									.mapTypeIndex(owner.titleText.getText()
											.toString()));
					owner.blogTypeId = Integer.toString(blogTypeSelected);
					owner.moduleName = Integer.toString(blogTypeSelected + 1);

					LogUtils.d("devlog", "********* Bimp.drr.size() = "
							+ PendingPhotos.paths.size());

					docKeyValues.put("site_id", afterAesForSiteid);
					docKeyValues.put("customer_id",
							ModuleUi.currentCustomer.getCid());
					docKeyValues.put("blogtypeid", owner.moduleName);
					docKeyValues.put("title", title);
					docKeyValues.put("content", content);
					String program = "/Blog/addBlog";
					owner.requestWithParams(
							2001, program,
							surl, docKeyValues);
					// Set only after requestWithParams returns. This listener never sets it back
					// to 0, so later taps only show the already-submitted toast.
					owner.sendStatus = 1;
					owner.showLoading();
				}
			} else {
				owner.showToast("数据已经提交");
			}
		}
	}
}
