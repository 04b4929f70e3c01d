/*
 * Runs a share call: run hands the ui, the stored Bundle and a new result listener to the static
 * qqShare's shareToQQ.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;

class CouponInfoShareRunnable implements Runnable {
	final CouponInfoUi ui;

	CouponInfoShareRunnable(CouponInfoUi ui, Bundle bundle) {
		this.ui = ui;
		this.args = bundle;
	}

	private final Bundle args;

	@Override
	public void run() {

		CouponInfoUi.qqShare.shareToQQ(
				this.ui, this.args,
				new CouponInfoShareListener(this));
	}

}
