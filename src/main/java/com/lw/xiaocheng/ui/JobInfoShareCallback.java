/*
 * Receives the result of a QQ share started by JobInfoShareTask and posts it to the page's
 * messageHandler: 0 on success, 1 on cancel, 2 on error.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

import com.lw.xiaocheng.base.LookupStrings;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;

class JobInfoShareCallback implements IUiListener{
	final JobInfoShareTask task;
	JobInfoShareCallback(JobInfoShareTask task){
		this.task=task;
	}
	@Override
	public void onCancel() {
		Message message = new Message();
		// JobInfoShareHandler has no case for code 1, so a cancel shows nothing.
		message.what = 1;
		task.ui.messageHandler.sendMessage(message);
	}

	@Override
	public void onError(UiError arg0) {
		Message message = new Message();
		message.what = 2;
		task.ui.messageHandler.sendMessage(message);
	}

	@Override
	public void onComplete(Object response) {
		Message message = new Message();
		message.what = 0;
		task.ui.messageHandler.sendMessage(message);
		// On success, a score request 1006 to /Customer/produceScore is sent for the current
		// customer, and then the page finishes.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("customer_id", JobInfoUi.currentCustomer.getCid());
		params.put("score",LookupStrings.scoreType4);
		params.put("toplimit",AppConstants.SCORE_TOP_LIMITS[4]);
		params.put("type",AppConstants.SCORE_TASK_KEYS[2]);
		task.ui.requestWithMap(1006,
				"/Customer/produceScore",params);
		task.ui.finish();
	}

}
