/*
 * Receives the result of a share started by ShareRunnable2 and forwards it to
 * WbuyInfoUi.shareHandler: code 0 for complete, 1 for cancel, 2 for error. On completion it also
 * requests a share score award as request 1006 and closes the WbuyInfoUi.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

import com.lw.xiaocheng.base.LookupStrings;

import java.util.HashMap;

class ShareCallback2 implements com.tencent.tauth.IUiListener {
	final ShareRunnable2 shareRunnable;

	ShareCallback2(ShareRunnable2 shareRunnable) {
		this.shareRunnable = shareRunnable;
	}

	@Override
	public void onCancel() {
		Message msg1 = new Message();
		msg1.what = 1;
		shareRunnable.wbuyInfoUi.shareHandler.sendMessage(msg1);
	}

	@Override
	public void onError(com.tencent.tauth.UiError error) {
		Message msg2 = new Message();
		msg2.what = 2;
		shareRunnable.wbuyInfoUi.shareHandler.sendMessage(msg2);
	}

	@Override
	public void onComplete(Object response) {
		Message msg3 = new Message();
		msg3.what = 0;
		shareRunnable.wbuyInfoUi.shareHandler.sendMessage(msg3);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("customer_id", WbuyInfoUi.currentCustomer.getCid());
		// The limit comes from SCORE_TOP_LIMITS[4], which is "10". The task key comes from
		// SCORE_TASK_KEYS[2], which is "shareData".
		params.put("score", LookupStrings.scoreType4);
		params.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		params.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		shareRunnable.wbuyInfoUi.requestWithMap(1006,
				"/Customer/produceScore", params);
		// finish runs right after the request is queued and does not wait for the score reply.
		shareRunnable.wbuyInfoUi.finish();
	}

}
