/*
 * Starts a share to QQ through the static qqShareApi with the bundle the building-info screen
 * prepared. The ShareCallback it attaches reaches the screen through this runnable's ui field.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;

class ShareRunnable implements Runnable {
	
	final NewBuildInfoUi ui;
	private final Bundle args;
	
	ShareRunnable(NewBuildInfoUi ui, Bundle args) {
		this.ui = ui;
		this.args = args;
	}
	
	@Override
	public void run() {
		NewBuildInfoUi.qqShareApi.shareToQQ(ui, args, new ShareCallback(this));
	}

}
