package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;

/**
 * Posts a comment on this item. It requires a login, blocks a second submit through sendStatus,
 * and limits the text to under 60 after emoticon adjustment.
 */
class SellhouseCommentSubmitListener implements OnClickListener {

	final SellhouseCommentListUi activity;
	
	SellhouseCommentSubmitListener(SellhouseCommentListUi act)
	{
		this.activity=act;
	}
	
	@Override
	public void onClick(View v) {
		if (!activity.currentCustomer.isLogin()) {
			// The keyboard is closed before leaving for the login page.
			InputMethodManager inputManager=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if(inputManager.isActive()){
				inputManager.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);
			}
			activity.openPage(MyLogInUi.class);
		} else {
			if (activity.sendStatus==0) {
				// The comment text is what gets sent as content.
				activity.commentText=activity.commentInput.getText().toString();
				if (activity.commentText.length() > 0) {
					int noemoticonLen = StringUtils.subtractEmoticonWidth(activity.commentText.length(), activity.commentText);
					if (noemoticonLen < 60) {
						HashMap<String, String> params = new HashMap<String, String>();
						String surl = activity.currentCustomer.getSurl();
						String customerid = activity.currentCustomer.getCid();
						String site_id = activity.currentCustomer.getSiteid();

						String encryptedSiteId = null;
						AesEncryptor aes = new AesEncryptor();
						String siteidData;
						// If encryption fails, the exception is only printed and site_id is sent
						// as null.
						try {
							siteidData = Base64Utils.encode(site_id);
							encryptedSiteId = AesEncryptor.bytesToHex(aes.encrypt(siteidData));
						} catch (Exception e) {
							e.printStackTrace();
						}
						params.put("site_id", encryptedSiteId);// 加密siteId
						params.put("customer_id", customerid);
						params.put("content", activity.commentText);
						params.put("infoid", activity.infoId);
						activity.requestWithParams(2079, "/Sellhouse/addComment", surl, params);
						// sendStatus 1 marks the comment as sent. Later clicks only show the
						// "already submitted" toast.
						activity.sendStatus = 1; // 表示已经提交
					} else {
						activity.showToast("评论内容不得超过60个字");
					}
				} else {
					activity.showToast("请填写评论内容");
				}
			} else {
				activity.showToast("数据已经提交");
			}
		}
	}

}
