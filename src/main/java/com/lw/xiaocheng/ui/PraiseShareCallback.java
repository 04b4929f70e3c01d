/*
 * Share callback for QQ that reports each outcome to the praise screen's handler as a message
 * code: 0 for complete, 1 for cancel and 2 for error. A completed share also requests a score for
 * the current customer, with request code 1006, and then finishes the praise screen. `owner.owner`
 * reaches the `PraiseInfoUi` through the `PraiseShareTask` that created this callback.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

import com.lw.xiaocheng.base.LookupStrings;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;

class PraiseShareCallback implements IUiListener{
		final PraiseShareTask owner;
		PraiseShareCallback(PraiseShareTask _ui){owner=_ui;}
		@Override
		public void onCancel() {
			// Code 1 has no case in `PraiseShareResultHandler`, so a cancel shows nothing.
			Message msg = new Message();
			msg.what = 1;
			owner.owner.handler.sendMessage(msg);
		}

		@Override
		public void onComplete(Object response) {
			Message msg = new Message();
			msg.what = 0;
			owner.owner.handler.sendMessage(msg);
			// The score request carries the customer id, the score type, the top limit
			// `SCORE_TOP_LIMITS[4]` and the task key `SCORE_TASK_KEYS[2]`.
			HashMap<String,String> myMap=new HashMap<String,String>();
			myMap.put("customer_id",PraiseInfoUi.currentCustomer.getCid());
			myMap.put("score",LookupStrings.scoreType4);
			myMap.put("toplimit",AppConstants.SCORE_TOP_LIMITS[4]);
			myMap.put("type",AppConstants.SCORE_TASK_KEYS[2]);
			owner.owner.requestWithMap(1006, "/Customer/produceScore", myMap);
			// Runs right after the request call, which closes the praise screen once a share
			// succeeds.
			owner.owner.finish();
		}

		@Override
		public void onError(UiError e) {
			// Code 2 makes the handler show the failure toast.
			Message msg = new Message();
			msg.what = 2;
			owner.owner.handler.sendMessage(msg);
		}
	}
