/*
 * Submits a new secondhand listing. It hides the keyboard and sends a user who is not logged in to
 * MyLogInUi. Otherwise it checks sendStatus and then the four form fields in turn, showing a toast
 * for the first failing check. When every check passes, it builds the request map, sends request
 * 2082 to /Secondhand/addSecondhand on the customer's server URL, marks the form as submitted and
 * shows the loading view.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;

class SecondhandSubmitListener implements OnClickListener {

	final SecondhandUi activity;
	
	SecondhandSubmitListener(SecondhandUi act)
	{
		this.activity=act;
	}
	@Override
	public void onClick(View arg0) {
		InputMethodManager inputManager=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(inputManager.isActive() && activity.getCurrentFocus() != null){
			inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		
		if (!activity.currentCustomer.isLogin()) {
			activity.openPage(MyLogInUi.class);
		} else {
			// sendStatus serves as the submitted flag. It is 0 before sending and set to 1
			// afterwards, which blocks any resubmit.
			if(activity.sendStatus==0){
				String title=activity.titleInput.getText().toString();
				String content=activity.contentInput.getText().toString();
				String linkman=activity.linkmanInput.getText().toString();
				String linktel=activity.telInput.getText().toString();
				// The checks run in a fixed order. The title must be present and at most 14
				// characters, the description must be present and under 200 after emoticon
				// adjustment, and the contact name and the phone must be present. For example, a
				// 14-character title passes and a 15-character title fails.
				if(title.length()>0){
					if(title.length()<=14){
						if(content.length()>0){
							// The adjusted length starts from the EditText's own length. An
							// adjusted 199 passes and 200 is rejected.
							int noemoticonLen = StringUtils.subtractEmoticonWidth(activity.contentInput.length(), content);
							if(noemoticonLen<200){
								if(linkman.length()>0){
									if(linktel.length()>0){
										HashMap<String, String> params = new HashMap<String, String>();
										String surl=activity.currentCustomer.getSurl();
										String customerid=activity.currentCustomer.getCid();
										String site_id=activity.currentCustomer.getSiteid();
										
										String encryptedSiteId=null;
										AesEncryptor aes = new AesEncryptor();
										String siteidData;
										// site_id is Base64-encoded, then AES-encrypted and
										// hex-encoded. On any exception the trace is printed and
										// site_id is put into the map as null.
										try {
											siteidData = Base64Utils.encode(site_id);
											encryptedSiteId = AesEncryptor.bytesToHex(aes.encrypt(siteidData));
										} catch (Exception e) {
											e.printStackTrace();
										}
										
										params.put("site_id", encryptedSiteId);//加密siteId
										params.put("customer_id", customerid);
										params.put("title", title);
										// stype carries activity.emptyText as it stands.
										params.put("stype",activity.emptyText);
										params.put("content", content);
										params.put("linkman", linkman);
										params.put("linktel", linktel);
										
										activity.requestWithParams(2082, "/Secondhand/addSecondhand", surl, params);
										activity.sendStatus=1; //表示已经提交，只提交1次
										
										//显示加载框
										activity.showLoading();
									}else{
										activity.showToast("请填写电话");
									}
								}else{
									activity.showToast("请填写联系人");
								}
							}else{
								activity.showToast("描述不得超过200个字");
							}
						}else{
							activity.showToast("请填写描述");
						}
					}else{
						activity.showToast("标题不得超过14个字");
					}
				}else{
					activity.showToast("请填写标题");
				}
			}else{
				activity.showToast("数据已经提交");
			}
		}
	}

}
