/*
 * Submit handler for a comment. For a logged-out user it hides the keyboard and opens the login
 * page. For a logged-in user it checks the text for emptiness and length, then sends the content
 * with the customer id, info id and an encoded site id under request code 2080. The site id is
 * Base64-encoded, AES-encrypted and hex-encoded first. sendStatus blocks double submission: it
 * becomes 1 after sending, and any later click while it is non-zero only shows a toast.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;

class CommentSubmitClickListener implements View.OnClickListener {
	
	final MagdebrugCommentListUi ui;
	
	CommentSubmitClickListener(final MagdebrugCommentListUi ui) {
		this.ui=ui;
	}
	
	@Override
	public void onClick(View v) {
		
		if(!MagdebrugCommentListUi.currentCustomer.isLogin()) {
			InputMethodManager imm = (InputMethodManager) ui.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden first so it does not stay open over the login page.
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(ui.commentEdit.getWindowToken(), 0);
			}
			ui.openPage(MyLogInUi.class);
			
		} else {
			if (ui.sendStatus == 0) {
				
				// The typed text is kept in ui.commentId, which is then sent as the content
				// parameter.
				ui.commentId = ui.commentEdit.getText().toString();
				if (ui.commentId.length() <= 0) {
					ui.showToast("请填写评论内容");
					return;
				}
				// Length is measured with emoticon widths subtracted, and a result of 60 or more
				// is rejected.
				if (StringUtils.subtractEmoticonWidth(ui.commentId.length(),
						ui.commentId) >= 60) {
					ui.showToast("评论内容不得超过60个字");
					return;
				}
				HashMap<String, String> params = new HashMap<String, String>();
				String url = MagdebrugCommentListUi.currentCustomer.getSurl();
				String siteId = MagdebrugCommentListUi.currentCustomer.getSiteid();
				AesEncryptor aes = new AesEncryptor();
				String site_Id = null;
				// If encoding or encryption throws, site_Id stays null and the request still goes
				// out with a null site_id.
				try {
					String siteIdBack64 = Base64Utils.encode(siteId);
					site_Id = AesEncryptor.bytesToHex(aes.encrypt(siteIdBack64));
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				params.put("site_id", site_Id);
				params.put("customer_id",
						MagdebrugCommentListUi.currentCustomer.getCid());
				params.put("content", ui.commentId);
				params.put("infoid", ui.infoId);
				ui.requestWithParams(2080, "/Magdebrug/addComment", url,
						params);

				ui.sendStatus = 1;
			} else {
				ui.showToast("数据已经提交");
			}
		}
	}
}
