/*
 * Receives the outcome of a share through the tauth IUiListener callbacks and posts it to
 * handler12 on the resume detail screen as a code: 0 success, 1 cancel, 2 error. On success it
 * also sends request 1006 to /Customer/produceScore for the current customer, then finishes the
 * screen.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

import com.lw.xiaocheng.base.LookupStrings;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

class QqShareListener implements IUiListener {
	final ResumeInfoShareRunnable shareRunnable;

	QqShareListener(ResumeInfoShareRunnable shareRunnable) {
		this.shareRunnable = shareRunnable;
	}

	@Override
	public void onCancel() {
		Message m = new Message();
		m.what = 1;
		shareRunnable.resumeInfoUi.handler12.sendMessage(m);
	}

	@Override
	public void onError(UiError e) {
		Message mmsg = new Message();
		mmsg.what = 2;
		shareRunnable.resumeInfoUi.handler12.sendMessage(mmsg);
	}

	@Override
	public void onComplete(Object response) {
		Message msg = new Message();
		msg.what = 0;
		shareRunnable.resumeInfoUi.handler12.sendMessage(msg);
		// The score value comes from LookupStrings.scoreType4, the ceiling from
		// SCORE_TOP_LIMITS[4] and the task type from SCORE_TASK_KEYS[2].
		Map<String, String> params = new HashMap<String, String>();
		params.put("customer_id", ResumeInfoUi.currentCustomer.getCid());
		params.put("score", LookupStrings.scoreType4);
		params.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		params.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		shareRunnable.resumeInfoUi.requestWithMap(1006,
				"/Customer/produceScore", params);
		shareRunnable.resumeInfoUi.finish();
	}
}
