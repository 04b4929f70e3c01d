/*
 * Calls WbuyInfoUi.qqShare.shareToQQ with the bundle given at construction. Results come back
 * through a new ShareCallback2, which reads wbuyInfoUi through this runnable.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;

class ShareRunnable2 implements Runnable  {
	final WbuyInfoUi wbuyInfoUi;
	private final Bundle bundle;

	ShareRunnable2(WbuyInfoUi wbuyInfoUi, Bundle bundle) {
		this.wbuyInfoUi = wbuyInfoUi;
		this.bundle = bundle;
	}

	@Override
	public void run() {
		WbuyInfoUi.qqShare.shareToQQ(wbuyInfoUi, bundle,
				new ShareCallback2(this));
	}

}
