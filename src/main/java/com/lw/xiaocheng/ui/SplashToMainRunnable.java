/*
 * Replaces SplashUi with MainActivityUi through openPageAndFinish.
 */
package com.lw.xiaocheng.ui;

class SplashToMainRunnable implements Runnable {
	final SplashUi ui;

	SplashToMainRunnable(SplashUi ui) {
		this.ui = ui;
	}

	@Override
	public void run() {
		ui.openPageAndFinish(MainActivityUi.class);
	}
}
