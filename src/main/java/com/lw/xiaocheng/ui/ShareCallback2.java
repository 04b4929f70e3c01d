package com.lw.xiaocheng.ui;

import android.os.Message;

import com.lw.xiaocheng.base.LookupStrings;

import java.util.HashMap;

class ShareCallback2 implements com.tencent.tauth.b {
	final ShareRunnable2 shareRunnable;

	ShareCallback2(ShareRunnable2 shareRunnable) {
		this.shareRunnable = shareRunnable;
	}

	@Override
	public void a() {
		Message msg1 = new Message();
		msg1.what = 1;
		shareRunnable.wbuyInfoUi.shareResultHandler.sendMessage(msg1);
	}

	@Override
	public void a(com.tencent.tauth.d error) {
		Message msg2 = new Message();
		msg2.what = 2;
		shareRunnable.wbuyInfoUi.shareResultHandler.sendMessage(msg2);
	}

	@Override
	public void a(Object response) {
		Message msg3 = new Message();
		msg3.what = 0;
		shareRunnable.wbuyInfoUi.shareResultHandler.sendMessage(msg3);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("customer_id", WbuyInfoUi.currentCustomer.getCid());
		params.put("score", LookupStrings.shareScore);
		params.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		params.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		shareRunnable.wbuyInfoUi.requestWithMap(1006,
				"/Customer/produceScore", params);
		shareRunnable.wbuyInfoUi.finish();
	}

}
