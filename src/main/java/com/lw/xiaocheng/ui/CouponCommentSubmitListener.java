/*
 * Checks the comment box text, builds the request from the current customer and the ui's info id,
 * and hands it to the ui's requestWithParams. Empty text and overlong text each end in a toast
 * without any request.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Click handler for the comment box. A guest is sent to the login page. Otherwise at most one
 * comment is sent for as long as sendStatus stays 0.
 */
class CouponCommentSubmitListener implements OnClickListener {
	final CouponCommentListUi ui;

	CouponCommentSubmitListener(CouponCommentListUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {

		if (!CouponCommentListUi.currentCustomer.isLogin()) {
			this.ui.openPage(MyLogInUi.class);
		} else if (this.ui.sendStatus == 0) {
			String content = this.ui.commentEdit.getText().toString();
			if (content.length() > 0) {
				// The raw character count is adjusted by StringUtils.subtractEmoticonWidth, and a
				// result of 60 or more is rejected with a toast.
				int calc_len = StringUtils.subtractEmoticonWidth(
						content.length(), content);
				if (calc_len < 60) {
					Map<String, String> params = new HashMap<String, String>();
					String surl = CouponCommentListUi.currentCustomer.getSurl();
					String site_id = CouponCommentListUi.currentCustomer
							.getSiteid();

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
					params.put("customer_id",
							CouponCommentListUi.currentCustomer.getCid());
					params.put("content", content);
					params.put("infoid", this.ui.infoId);

					this.ui.requestWithParams(
							2023,
							"/Coupon/addComment", surl, params);

					// Set only after the request call, so an empty or rejected comment leaves
					// sending open for the next tap.
					this.ui.sendStatus = 1;

				} else {
					this.ui.showToast("评论内容不得超过60个字");
				}

			} else {
				this.ui.showToast("请填写评论内容");
			}
		} else {
			// Reached for any non-zero sendStatus.
			this.ui.showToast("数据已经提交");
		}

	}

}
