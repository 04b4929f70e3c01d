/*
 * Runnable that shares its arguments to QQ through the shared qqConnectHelper, with ShareListener
 * handling the result.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;

class ShareTask implements Runnable {
	
	final MagdebrugInfoUi ui;
	private final Bundle args;
	
	ShareTask(MagdebrugInfoUi ui, Bundle args) {
		this.ui=ui;
		this.args=args;
	}

	public void run() {
		MagdebrugInfoUi.qqConnectHelper.shareToQQ(ui, args,new ShareListener(this));
	}
}
