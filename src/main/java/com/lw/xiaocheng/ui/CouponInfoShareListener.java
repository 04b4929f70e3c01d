/*
 * Share result callbacks that report to the coupon detail ui's handler4 with message 0, 1 or 2 for
 * complete, cancel and error. Completion also sends a score request with the customer id and fixed
 * score, limit and task values, then finishes the ui; cancel and error leave the screen open.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import com.lw.xiaocheng.base.LookupStrings;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class CouponInfoShareListener implements IUiListener {
	final CouponInfoShareRunnable runnable;

	CouponInfoShareListener(CouponInfoShareRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onCancel() {

		Message message = new Message();
		message.what = 1;
		this.runnable.ui.handler4.sendMessage(message);

	}

	@Override
	public void onError(UiError uiError) {

		Message message = new Message();
		message.what = 2;
		this.runnable.ui.handler4.sendMessage(message);

	}

	@Override
	public void onComplete(Object arg0) {

		Message message = new Message();
		message.what = 0;
		this.runnable.ui.handler4.sendMessage(message);

		Map<String, String> params = new HashMap<String, String>();

		// 累加积分
		params.put("customer_id",
				CouponInfoUi.currentCustomer.getCid());
		params.put("score", LookupStrings.scoreType4);
		params.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		params.put("type", AppConstants.SCORE_TASK_KEYS[2]);

		this.runnable.ui.requestWithMap(
				1006, "/Customer/produceScore",
				params);

		this.runnable.ui.finish();

	}

}
