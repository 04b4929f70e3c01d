/*
 * Callback for a QQ share started by SharedShareTask. It reports cancel, error and completion to
 * the activity's handler as codes 1, 2 and 0 respectively.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

import com.lw.xiaocheng.base.LookupStrings;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;

class SharedShareListener implements IUiListener {
	
	final SharedShareTask task;
	
	SharedShareListener(SharedShareTask task) {
		
		this.task = task;
	}

	@Override
	public void onCancel() {
		
		Message message = new Message();
		
		message.what = 1;
		
		task.activity.handler.sendMessage(message);
	}

	@Override
	public void onError(UiError arg0) {
		
		Message message = new Message();
		
		message.what = 2;
		
		task.activity.handler.sendMessage(message);
	}

	@Override
	public void onComplete(Object arg0) {
		
		Message message = new Message();
		
		message.what = 0;
		
		task.activity.handler.sendMessage(message);
		
		//分享成功后增加积分
		HashMap<String,String> map = new HashMap<String,String>();
		// On completion it also sends request 1006 to /Customer/produceScore with
		// LookupStrings.scoreType4, SCORE_TOP_LIMITS[4] and SCORE_TASK_KEYS[2], and then finishes
		// the activity.
		map.put("customer_id",SharedActivity.currentCustomer.getCid() );
		map.put("score", LookupStrings.scoreType4);
		map.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		map.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		task.activity.requestWithMap(1006,
				 "/Customer/produceScore", map);
		task.activity.finish();
	}
}
