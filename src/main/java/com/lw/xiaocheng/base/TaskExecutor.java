package com.lw.xiaocheng.base;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
	/**
	 * The pool is static, and each new TaskExecutor replaces it. Tasks already handed to an
	 * earlier pool keep running there.
	 */
	private static ExecutorService pool;
	
	private Context context;
	
	public TaskExecutor(BaseUi ui) {
		context = ui.getContext();
		
		pool = Executors.newCachedThreadPool();
	}
	
	/**
	 * 提交一个异步任务
	 * @param taskAction
	 * @param event
	 * @param callback
	 * @param delayMillis
	 */
	public void submit(int taskAction, String event, BaseTask callback,
			int delayMillis) {
		// The code is set before the task is queued so every callback can report which action
		// produced it. This also means one callback object should not be shared across concurrent
		// submits.
		callback.setCode(taskAction);
		
		try {
			pool.execute(new HttpRequestTask(this, context, event, null, callback, delayMillis));
		} catch(Exception ex) {
			pool.shutdown();
		}
	}
	
	/**
	 * 提交一个异步任务
	 * @param taskAction
	 * @param event
	 * @param params
	 * @param callback
	 * @param delayMillis
	 */
	public void submit(int taskAction, String event, HashMap<String, String> params, BaseTask callback,
			int delayMillis) {
		callback.setCode(taskAction);
		
		try {
			pool.execute(new HttpRequestTask(this, context, event, params, callback, delayMillis));
		} catch(Exception ex) {
			pool.shutdown();
		}
	}
	
	/**
	 * 提交POST/JSON一个异步任务
	 * @param taskAction
	 * @param event
	 * @param params
	 * @param callback
	 * @param delayMillis
	 */
	public void submit(int taskAction, String event, Boolean asJson, HashMap<String, String> params, BaseTask callback,
			int delayMillis) {
		callback.setCode(taskAction);
		
		try {
			pool.execute(new HttpRequestTask(this, context, event, asJson, params, callback, delayMillis));
		} catch(Exception ex) {
			pool.shutdown();
		}
	}
	
	/**
	 * 提交一个异步任务
	 * @param taskAction
	 * @param event
	 * @param subEvent
	 * @param params
	 * @param callback
	 * @param delayMillis
	 */
	public void submit(int taskAction, String event, String subEvent, HashMap<String, String> params, BaseTask callback,
			int delayMillis) {
		callback.setCode(taskAction);
		
		try {
			pool.execute(new HttpRequestTask(this, context, event, subEvent, params, callback, delayMillis));
		} catch(Exception ex) {
			pool.shutdown();
		}
	}
	
	/**
	 * 提交POST/JSON一个异步任务
	 * @param taskAction
	 * @param event
	 * @param subEvent
	 * @param params
	 * @param callback
	 * @param delayMillis
	 */
	public void submit(int taskAction, String event, String subEvent, Boolean asJson, HashMap<String, String> params, BaseTask callback,
			int delayMillis) {
		callback.setCode(taskAction);
		
		try {
			pool.execute(new HttpRequestTask(this, context, event, subEvent, asJson, params, callback, delayMillis));
		} catch(Exception ex) {
			pool.shutdown();
		}
	}
}
