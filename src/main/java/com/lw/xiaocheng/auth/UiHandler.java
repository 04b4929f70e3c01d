/*
 * Turns messages posted by ApiCallback back into calls on it, on the thread of this Handler's
 * Looper: 0 passes obj as a JSONObject to doComplete, 1 passes a UiError to doError, and 2 calls
 * doCancel.
 */
package com.lw.xiaocheng.auth;

import android.os.Handler;
import android.os.Message;

import com.lw.xiaocheng.util.LogUtils;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class UiHandler extends Handler{
	
	final ApiCallback listener;
	
	UiHandler(ApiCallback listener) {
		this.listener = listener;
	}
	
	@Override
	public void handleMessage(Message msg) {
		LogUtils.d("BaseUIListener", "handleMessage,msg.what = "+ msg.what);
		switch (msg.what) {
		case 0:
			// A response that is not a JSONObject makes this cast throw.
			JSONObject response = (JSONObject) msg.obj;
			listener.doComplete(response);
			break;
		case 1:
			UiError ui = (UiError)msg.obj;
			listener.doError(ui);
			break;
		case 2:
			listener.doCancel();
			break;
		}
	}
}
