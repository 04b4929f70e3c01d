/*
 * Base callback for background tasks: subclasses override the lifecycle hooks they need, and all
 * of them default to doing nothing except onSuccess, which logs.
 */
package com.lw.xiaocheng.base;

import android.util.Log;

public class BaseTask {
	/**
	 * TaskExecutor.submit sets this to the task action before the task runs.
	 */
	private int code = 0;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	/**
	 * 开始运行
	 */
	public void onStart() {

	}

	/**
	 * 运行完成
	 */
	public void onFinish() {
		
	}
	
	/**
	 * 运行成功
	 * @param result
	 */
	public void onSuccess(String result) {
		Log.w("BaseTask", "onComplete");
	}

	/**
	 * 运行失败
	 * @param error
	 */
	public void onError(String error) {

	}

	/**
	 * 运行后没有返回消息
	 */
	public void onEmpty() {
		
	}

	private String message = "";
	
}
