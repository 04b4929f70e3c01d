/*
 * Receives the QQ share outcome and reports it to the info screen's uiHandler: 0 for success, 1
 * for cancel, 2 for error. Only success also files a score request and finishes the info screen.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

import com.lw.xiaocheng.base.LookupStrings;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;

class ShareListener2 implements IUiListener{
final QqShareRunnable owner;

	ShareListener2(QqShareRunnable context){
		owner=context;
	}
	@Override
	public void onCancel() {
		// 通知用户
		Message msg = new Message();
		msg.what = 1;
		owner.owner.uiHandler.sendMessage(msg);
	}

	@Override
	public void onError(UiError arg0) {
		// 通知用户
		Message msg = new Message();
		msg.what = 2;
		owner.owner.uiHandler.sendMessage(msg);
	}

	@Override
	public void onComplete(Object arg0) {
		// 通知用户
		Message msg = new Message();
		msg.what = 0;
		owner.owner.uiHandler.sendMessage(msg);

		// 增加积分记录
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		// The score fields come from LookupStrings.scoreType4, element 4 of SCORE_TOP_LIMITS and
		// element 2 of SCORE_TASK_KEYS.
		paramsMap.put("customer_id", SecondhandInfoUi.currentCustomer.getCid());
		paramsMap.put("score", LookupStrings.scoreType4);
		paramsMap.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		paramsMap.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		owner.owner.requestWithMap(1006, "/Customer/produceScore", paramsMap);
		owner.owner.finish();
	}

}
