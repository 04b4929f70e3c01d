/*
 * Receives the tauth SDK's login callbacks and posts each one as a Message to a UiHandler, which
 * calls doComplete, doError or doCancel on the handler's thread. doComplete stores the response's
 * "openid" in mOpenId, or an empty string if it cannot be read.
 */
package com.lw.xiaocheng.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lw.xiaocheng.util.LogUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiCallback implements IUiListener{
	private Context mContext;
	private boolean isCancel;
	private String mOpenId = null;
	
	// SDK callbacks are posted to this handler: 0 = complete, 1 = error, 2 = cancel
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new UiHandler(this);
		
	public ApiCallback(Context context,String appid){
		mContext = context;
	}

	
	@Override
	public void onCancel() {
		// While isCancel is true, every SDK callback is dropped and nothing is posted to the
		// handler.
		if (isCancel) {
			return;
		}	
		Message msg = mHandler.obtainMessage();
		msg.what = 2;
		mHandler.sendMessage(msg);
	}

	@Override
	public void onError(UiError ui) {
		if (isCancel) {
			return;
		}
		// The UiError is carried in msg.obj so UiHandler can pass it on to doError.
		Message msg = mHandler.obtainMessage();
		msg.what = 1;
		msg.obj = ui;
		mHandler.sendMessage(msg);
	}

	@Override
	public void onComplete(Object response) {
		if (isCancel) {
			return;
		}	
		Message msg = mHandler.obtainMessage();
		msg.what = 0;
		msg.obj = response;
		mHandler.sendMessage(msg);
	}
	
	public void doCancel() {
	}

	public void doError(UiError ui) {		
	}

	public void doComplete(JSONObject values) {
		LogUtils.d("BaseUIListener", "doComplete");
		try {
			// getString throws if "openid" is missing; the finally block then turns the still-null
			// mOpenId into "".
			mOpenId = values.getString("openid");
		} catch (JSONException e) {
			e.printStackTrace();
		}finally{
		    if (mOpenId ==null) {
		    	mOpenId = "";
			}
		}
	}
}
