/*
 * Validates and submits the resume form of ResumeUi. A customer who is not logged in is sent to
 * the login page. Otherwise, while saveStatus is 0, each required field is checked in turn and the
 * form is posted to /Resume/saveResume. After the request is sent, saveStatus becomes 1, so later
 * taps do nothing until something sets it back to 0.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;

class SaveResumeListener implements OnClickListener {
  final ResumeUi owner;
  SaveResumeListener(ResumeUi context){
	  owner=context;
  }
	@Override
	public void onClick(View v) {
		// 检测用户是否已登陆
		if (owner.currentCustomer.isLogin() == false) {
			owner.openPage(MyLogInUi.class);
		} else {
			if (owner.saveStatus == 0) {
				String nameStr = owner.nameEdit.getText().toString();
				String sexStr = owner.sexView.getText().toString();
				String birthStr = owner.birthView.getText().toString();
				String eduStr = owner.eduView.getText().toString();
				String salaryStr = owner.salaryView.getText().toString();
				String workexpStr = owner.workexpView.getText().toString();
				String potnameStr = owner.potnameView.getText().toString();
				String descStr = owner.contentEdit.getText().toString();
				String titleStr = owner.titleEdit.getText().toString();
				String linktelStr = owner.linktelEdit.getText().toString();

				// Only the first empty field is reported: with both title and name empty, just the
				// title message shows.
				if (titleStr.length() <= 0) {
					owner.showToast("请填写标题");
				} else if (nameStr.length() <= 0) {
					owner.showToast("请填写姓名");
				} else if (sexStr.length() <= 0) {
					owner.showToast("请选择性别");
				} else if (birthStr.length() <= 0) {
					owner.showToast("请选择出生时间");
				} else if (eduStr.length() <= 0) {
					owner.showToast("请选择学历");
				} else if (salaryStr.length() <= 0) {
					owner.showToast("请选择期望薪金");
				} else if (workexpStr.length() <= 0) {
					owner.showToast("请选择工作经验");
				} else if (potnameStr.length() <= 0) {
					owner.showToast("请选择期望职位");
				} else if (descStr.length() <= 0) {
					owner.showToast("请填写个人履历");
				} else if (linktelStr.length() <= 0) {
					owner.showToast("请填写联系电话");
				} else {
					// Every value is sent as shown, untrimmed, so a field holding only spaces
					// passes its length check.
					String serverURL = owner.currentCustomer.getSurl();
					HashMap<String, String> paramsMap = new HashMap<String, String>();

					String siteidStr = owner.currentCustomer.getSiteid();
					AesEncryptor aesEncryptor = new AesEncryptor();
					// If Base64 or AES encoding throws, the trace is printed and site_id is sent
					// as null.
					String ciphertextSite = null;
					// 加密操作
					try {
						String encodeText = Base64Utils.encode(siteidStr);
						ciphertextSite = AesEncryptor.bytesToHex(aesEncryptor.encrypt(encodeText));
					} catch (Exception exs) {
						exs.printStackTrace();
					}

					paramsMap.put("site_id", ciphertextSite);
					paramsMap.put("customerid", owner.currentCustomer.getCid());
					paramsMap.put("resname", nameStr);
					paramsMap.put("sex", sexStr);
					paramsMap.put("birth", birthStr);
					paramsMap.put("eduhistory", eduStr);
					paramsMap.put("salary", salaryStr);
					paramsMap.put("workexp", workexpStr);
					paramsMap.put("potname", potnameStr);
					paramsMap.put("rescon", descStr);
					paramsMap.put("title", titleStr);
					paramsMap.put("linktel", linktelStr);
					owner.requestWithParams(2088, "/Resume/saveResume", serverURL, paramsMap);
					// Set right after sending, so a second tap cannot post the same resume twice.
					owner.saveStatus = 1;
				}
			}
		}
	}
	
}
