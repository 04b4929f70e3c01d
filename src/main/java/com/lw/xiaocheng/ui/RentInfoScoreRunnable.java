/*
 * Runnable that shares the stored bundle to QQ from the detail screen, with a new
 * RentInfoScoreCallback receiving the result.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;

class RentInfoScoreRunnable implements Runnable {
	final RentInfoUi infoUi;
	RentInfoScoreRunnable(RentInfoUi ui, Bundle bundle) {
		infoUi = ui;
		args = bundle;
	}

	public void run() {
		RentInfoUi.qqShare.shareToQQ(infoUi, args, new RentInfoScoreCallback(this));
	}

	private final Bundle args;
}
