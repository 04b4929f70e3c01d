/*
 * Receives the QQ share result and reports it to the info screen's responseHandler as message 0
 * for success, 1 for cancel and 2 for error. On success it also asks for the share score for the
 * current customer with request code 1006 and then finishes the screen.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

import com.lw.xiaocheng.base.LookupStrings;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;

class ShareListener implements IUiListener {
	
	final ShareTask task;
	
	ShareListener(ShareTask task) {
		this.task=task;
	}

	@Override
	public void onCancel() {
		Message msg = new Message();
		msg.what = 1;
		task.ui.responseHandler.sendMessage(msg);
	}

	@Override
	public void onError(UiError arg0) {
		Message msg = new Message();
		msg.what = 2;
		task.ui.responseHandler.sendMessage(msg);
	}


	@Override
	public void onComplete(Object arg0) {
		Message msg = new Message();
		msg.what = 0;
		task.ui.responseHandler.sendMessage(msg);

		HashMap<String, String> params = new HashMap<String, String>();

		params.put("customer_id", MagdebrugInfoUi.currentCustomer.getCid());
		params.put("score", LookupStrings.scoreType4);
		// Index 4 of the top limits and index 2 of the task keys pick the values sent for this
		// share task.
		params.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		params.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		task.ui.requestWithMap(1006, "/Customer/produceScore", params);

		task.ui.finish();
	}

}
