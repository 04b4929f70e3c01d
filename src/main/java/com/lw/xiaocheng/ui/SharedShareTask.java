/*
 * Runnable that passes its bundle to the static qqShare.shareToQQ, with a SharedShareListener
 * bound to this task to receive the result.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;

class SharedShareTask implements Runnable {
	
	final SharedActivity activity;
	
	private final Bundle args;
	
	SharedShareTask(SharedActivity activity, Bundle args) {
		
		this.activity = activity;
		
		this.args = args;
	}

	@Override
	public void run() {

		SharedActivity.qqShare.shareToQQ(activity, args, new SharedShareListener(this));
	}
}
