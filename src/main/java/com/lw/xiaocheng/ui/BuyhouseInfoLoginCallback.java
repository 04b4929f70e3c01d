/*
 * Receives the result of the share started by BuyhouseInfoLoginRunnable. It reports to the
 * activity's handler3 with what set to 0 for success, 1 for cancel and 2 for error. On success it
 * also requests a score award and closes the screen.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

import com.lw.xiaocheng.base.LookupStrings;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

class BuyhouseInfoLoginCallback implements IUiListener {

	final BuyhouseInfoLoginRunnable runner;

	BuyhouseInfoLoginCallback(BuyhouseInfoLoginRunnable runner) {
		this.runner = runner;
	}

	@Override
	public void onCancel() {
		Message msg = new Message();
		msg.what = 1;
		runner.activity.handler3.sendMessage(msg);
	}

	@Override
	public void onError(UiError revisediterror) {
		Message msg = new Message();
		msg.what = 2;
		runner.activity.handler3.sendMessage(msg);
	}
	
	@Override
	public void onComplete(Object revisedobject) {
		Message msg = new Message();
		msg.what = 0;
		runner.activity.handler3.sendMessage(msg);
		
		// 增加积分
		Map<String, String> params = new HashMap<String, String>();
		// The award request uses request code 1006 and takes its score, top limit and task type
		// from fixed constant tables at indexes 4 and 2.
		params.put("customer_id", BuyhouseInfoUi.currentCustomer.getCid());
		params.put("score", LookupStrings.scoreType4);
		params.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		params.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		String url = "/Customer/produceScore";
		runner.activity.requestWithMap(1006, url, params);
		
		// finish runs right after the request is queued, so the screen closes without waiting for
		// the reply.
		runner.activity.finish();
	}

}
