/*
 * Submits a comment on a secondhand item. A user who is not logged in has the input panels hidden
 * and is sent to MyLogInUi. Otherwise the click checks sendStatus, that the text is not empty, and
 * the text's emoticon-adjusted length. It then builds the request map and sends request 2085 to
 * /Secondhand/addComment on the customer's server URL.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;

class SecondhandInfoCommentSubmitListener implements OnClickListener {

	final SecondhandInfoUi activity;
	
	SecondhandInfoCommentSubmitListener(SecondhandInfoUi act)
	{
		this.activity=act;
	}
	
	@Override
	public void onClick(View v) {
		if (!activity.currentCustomer.isLogin()) {
			activity.hideInputPanels();
			activity.openPage(MyLogInUi.class);
		} else {
			// sendStatus is 0 until a request is sent and then set to 1. Later clicks only
			// show the "already submitted" toast.
			if (activity.sendStatus==0) {
				String content=activity.commentInput.getText().toString();
				if (content.length()>0) {
					// The limit is strict: an adjusted length of 59 passes and 60 is rejected with
					// a toast.
					int noemoticonLen = StringUtils.subtractEmoticonWidth(content.length(), content);
					if (noemoticonLen<60) {
						HashMap<String, String> params = new HashMap<String, String>();
						String surl=activity.currentCustomer.getSurl();
						String customerid=activity.currentCustomer.getCid();
						String site_id=activity.currentCustomer.getSiteid();

						String encryptedSiteId=null;
						AesEncryptor aes = new AesEncryptor();
						String siteidData;
						// site_id is Base64-encoded, then AES-encrypted and hex-encoded. If any
						// step throws, the trace is printed and site_id goes into the map as null.
						try {
							siteidData = Base64Utils.encode(site_id);
							encryptedSiteId = AesEncryptor.bytesToHex(aes.encrypt(siteidData));
						} catch (Exception e) {
							e.printStackTrace();
						}
						params.put("site_id", encryptedSiteId);//加密siteId
						params.put("customer_id", customerid);
						params.put("content", content);
						params.put("infoid", activity.infoId);
						activity.requestWithParams(2085, "/Secondhand/addComment", surl, params);
						activity.sendStatus=1; //表示已经提交
					}else{
						activity.showToast("评论内容不得超过60个字");
					}
				}else{
					activity.showToast("请填写评论内容");
				}
			}else{
				activity.showToast("数据已经提交");
			}
		}
	}

}
