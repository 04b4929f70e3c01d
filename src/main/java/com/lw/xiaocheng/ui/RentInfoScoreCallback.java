/*
 * Receives the result of a QQ share started by RentInfoScoreRunnable and reports it to the detail
 * screen's handler11 as a message code: 0 for success, 1 for cancel, 2 for error. Only on success
 * does it also request score points for the sharer from /Customer/produceScore with request code
 * 1006, and then finish the screen.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

import com.lw.xiaocheng.base.LookupStrings;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;

class RentInfoScoreCallback implements IUiListener {
	final RentInfoScoreRunnable scoreRunnable;

	RentInfoScoreCallback(RentInfoScoreRunnable runnable) {
		scoreRunnable = runnable;
	}

	@Override
	public void onCancel() {
		Message message = new Message();
		message.what = 1;
		this.scoreRunnable.infoUi.handler11.sendMessage(message);
	}

	@Override
	public void onError(UiError error) {
		Message message = new Message();
		message.what = 2;
		this.scoreRunnable.infoUi.handler11.sendMessage(message);
	}

	@Override
	public void onComplete(Object obj) {
		Message message = new Message();
		message.what = 0;
		this.scoreRunnable.infoUi.handler11.sendMessage(message);
		HashMap hashmap = new HashMap();
		hashmap.put("customer_id", RentInfoUi.currentCustomer.getCid());
		hashmap.put("score", LookupStrings.scoreType4);
		hashmap.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		hashmap.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		// The score amount, cap and task type all come from fixed constants, so every successful
		// share sends the same request apart from the customer id.
		this.scoreRunnable.infoUi.requestWithMap(1006, "/Customer/produceScore", hashmap);
		this.scoreRunnable.infoUi.finish();
	}
}
