/*
 * Replaces SplashUi with SiteListUi through openPageAndFinish.
 */
package com.lw.xiaocheng.ui;

class SplashToSiteListRunnable implements Runnable {
	final SplashUi ui;

	SplashToSiteListRunnable(SplashUi ui) {
		this.ui = ui;
	}

	@Override
	public void run() {
		ui.openPageAndFinish(SiteListUi.class);
	}
}
