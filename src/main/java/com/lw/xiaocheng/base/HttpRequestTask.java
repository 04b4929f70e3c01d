/*
 * Runnable that performs one HTTP request on a pool thread and reports the outcome through a
 * BaseTask callback. run calls onStart and optionally waits. It then builds an AppClient from the
 * action and optional sub-action, and picks GET, upload or POST from params and asJson. It reports
 * through onSuccess, onEmpty or onError, and calls onFinish last.
 */
package com.lw.xiaocheng.base;

import android.content.Context;

import com.lw.xiaocheng.util.AppClient;
import com.lw.xiaocheng.util.HttpUtil;

import java.util.HashMap;

class HttpRequestTask implements Runnable {
	final TaskExecutor executor;
	
	private String action;
	private String subAction;
	private HashMap<String, String> params;
	private boolean asJson;
	private int delayMillis = 0;
	private Context context;
	private BaseTask callback;
	
	/**
	 * The four constructors differ only in whether subAction and asJson are set. Unset fields stay
	 * null and false, which selects the single-argument AppClient and a plain POST.
	 */
	public HttpRequestTask(TaskExecutor taskexecutor, Context context, String action, String sub, 
			HashMap<String, String> params, BaseTask callback, int delayMillis) {
		
		this.executor = taskexecutor;
		
		this.context = context;
		this.action = action;
		this.subAction = sub;
		this.params = params;
		this.callback = callback;
		this.delayMillis = delayMillis;
	}
	
	public HttpRequestTask(TaskExecutor taskexecutor, Context context, String action, String sub, 
			boolean asJson, HashMap<String, String> params, BaseTask callback, int delayMillis) {
		
		this.executor = taskexecutor;
		
		this.context = context;
		this.action = action;
		this.subAction = sub;
		this.params = params;
		this.callback = callback;
		this.delayMillis = delayMillis;
		this.asJson = asJson;
	}
	
	public HttpRequestTask(TaskExecutor taskexecutor, Context context, String action, 
			HashMap<String, String> params, BaseTask callback, int delayMillis) {
		
		this.executor = taskexecutor;
		
		this.context = context;
		this.action = action;
		this.params = params;
		this.callback = callback;
		this.delayMillis = delayMillis;
	}
	
	public HttpRequestTask(TaskExecutor taskexecutor, Context context, String action, 
			boolean asJson, HashMap<String, String> params, BaseTask callback, int delayMillis) {
		
		this.executor = taskexecutor;
		
		this.context = context;
		this.action = action;
		this.params = params;
		this.callback = callback;
		this.delayMillis = delayMillis;
		this.asJson = asJson;
	}

	public void run() {
		try {
			
			callback.onStart();
			
			String result = null;
			
			// A delayMillis of 0 or less skips the wait. An interrupt during the sleep skips the
			// request and the result callbacks and lands in the outer catch.
			if(this.delayMillis > 0)
				Thread.sleep(this.delayMillis);
			
			try {
				// With a null action no request is made, result stays null, and the callback gets
				// onEmpty.
				if(action != null) {
					if(subAction != null) {
						AppClient client = new AppClient(action,subAction);
						
						if(HttpUtil.getNetworkType(context)==0)
						{
							// network type 0 goes through the proxy setup
							client.setProxy(context, params);
						}
						
						// Null params means a GET; otherwise asJson chooses upload over post. For
						// example, params {a=1} with asJson false goes to client.post.
						if(params == null)
							result = client.get();
						else if(this.asJson){
							result = client.upload(params);
						}else
							result = client.post(params);
					} else {
						AppClient client = new AppClient(action);
						
						if(HttpUtil.getNetworkType(context)==0)
						{
							// network type 0 goes through the proxy setup
							client.setProxy(context, params);
						}
						
						if(params == null)
							result = client.get();
						else if(this.asJson){
							result = client.upload(params);
						}else
							result = client.post(params);
					}
				}
				
				// A null response counts as empty rather than as a failure.
				if(result != null)
					callback.onSuccess(result);
				else
					callback.onEmpty();
			} catch(Exception ex) {
				// Exceptions from the request, and also those thrown inside onSuccess or onEmpty,
				// reach onError with only their message, which may be null.
				callback.onError(ex.getMessage());
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		} finally {
			// onFinish runs in every case, and any exception it throws is printed so it does not
			// escape the pool thread.
			try {
				callback.onFinish();
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
