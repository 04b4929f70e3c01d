/*
 * Relays the QQ share result to the building-info screen. Each outcome posts a code to its
 * shareHandler: 0 on success, 2 on error and 1 on cancel. Success also requests score points and
 * then finishes the screen.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

import com.lw.xiaocheng.base.LookupStrings;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;

class ShareCallback implements IUiListener {
	
	final ShareRunnable parent;
	
	ShareCallback(ShareRunnable parent) {
		this.parent = parent;
	}
	
	/**
	 * Reports the result through shareHandler so the toast shows on its thread.
	 */
	@Override
	public void onComplete(Object response) {
		// 1、分享成功提示
		Message msg = new Message();
		msg.what = 0;
		parent.ui.shareHandler.sendMessage(msg);

		// 2、分享成功之后增加积分
		HashMap<String, String> map = new HashMap<String, String>();
		// The score request sends the customer id, the score amount from LookupStrings, entry 4 of
		// SCORE_TOP_LIMITS and entry 2 of SCORE_TASK_KEYS, tagged with request code 1006.
		map.put("customer_id", NewBuildInfoUi.currentCustomer.getCid());
		map.put("score", LookupStrings.scoreType4);
		map.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		map.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		parent.ui.requestWithMap(1006, "/Customer/produceScore", map);
		// finish is called only after the success message is queued and the score request is
		// issued.
		parent.ui.finish();
	}

	@Override
	public void onError(UiError error) {
		Message msg = new Message();
		msg.what = 2;
		parent.ui.shareHandler.sendMessage(msg);
	}

	@Override
	public void onCancel() {
		Message msg = new Message();
		msg.what = 1;
		parent.ui.shareHandler.sendMessage(msg);
	}

}
