/*
 * Submit handler for a WbuyInfoUi comment. A user who is not logged in is sent to MyLogInUi.
 * Otherwise the text must be non-empty and below 60 units, and is then posted as request 2056 with
 * the encrypted site id, customer id, content and info id. sendStatus blocks double submits: it
 * must be 0 to send and is set to 1 afterward, so sending again needs code that sets it back to 0.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;

class CommentSubmitClickListener2 implements View.OnClickListener {
	final WbuyInfoUi wbuyInfoUi;

	CommentSubmitClickListener2(WbuyInfoUi wbuyInfoUi) {
		this.wbuyInfoUi = wbuyInfoUi;
	}

	@Override
	public void onClick(View v) {
		if (!WbuyInfoUi.currentCustomer.isLogin()) {
			// The keyboard is hidden before leaving for the login page.
			wbuyInfoUi.hideInput();
			wbuyInfoUi.openPage(MyLogInUi.class);
			return;
		}
		if (wbuyInfoUi.sendStatus == 0) {
			String content = wbuyInfoUi.commentEdit.getText().toString();
			if (content.length() <= 0) {
				wbuyInfoUi.showToast("请填写评论内容");
			} else {
				// The length is measured in the units StringUtils returns after adjusting for
				// emoticons, not in raw characters.
				int counts = StringUtils.subtractEmoticonWidth(content
						.length(), content);
				if (counts >= 60) {
					wbuyInfoUi.showToast("评论内容不得超过60个字");
				} else {
					HashMap<String, String> params = new HashMap<String, String>();
					String surl = WbuyInfoUi.currentCustomer.getSurl();
					String site_id = WbuyInfoUi.currentCustomer.getSiteid();
					AesEncryptor aesEncryptor = new AesEncryptor();
					String esite_id = null;
					// The site id is Base64-encoded, then AES-encrypted, then hex-encoded. If this
					// throws, the trace is printed, esite_id stays null, and the map still sends
					// it under site_id.
					try {
						esite_id = AesEncryptor.bytesToHex(aesEncryptor
								.encrypt(Base64Utils.encode(site_id)));
					} catch (Exception e) {
						e.printStackTrace();
					}

					params.put("site_id", esite_id);
					params.put("customer_id", WbuyInfoUi.currentCustomer
							.getCid());
					params.put("content", content);
					params.put("infoid", wbuyInfoUi.infoId);
					wbuyInfoUi.requestWithParams(2056,
							"/Wbuy/addComment", surl, params);
					// Set only after the request call returns, so a throw inside requestWithParams
					// leaves sendStatus at 0.
					wbuyInfoUi.sendStatus = 1;
				}
			}
		} else {
			wbuyInfoUi.showToast("数据已经提交");
		}
	}
}
