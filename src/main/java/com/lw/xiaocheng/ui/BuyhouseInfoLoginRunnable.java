/*
 * Runs the share call with the bundle it was given and passes a BuyhouseInfoLoginCallback, which
 * reaches the activity through this runner.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;

class BuyhouseInfoLoginRunnable implements Runnable {


	final BuyhouseInfoUi activity;
	private final Bundle bundle;

	BuyhouseInfoLoginRunnable(BuyhouseInfoUi activity, Bundle bundle) {
		this.activity = activity;
		this.bundle = bundle;
	}

	@Override
	public void run() {
		BuyhouseInfoUi.qqShare.shareToQQ(activity, bundle, new BuyhouseInfoLoginCallback(this));
	}
}
