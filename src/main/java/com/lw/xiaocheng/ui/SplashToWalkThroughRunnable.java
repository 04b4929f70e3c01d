/*
 * Replaces SplashUi with WalkThoughUi through openPageAndFinish.
 */
package com.lw.xiaocheng.ui;

class SplashToWalkThroughRunnable implements Runnable {
	final SplashUi ui;

	SplashToWalkThroughRunnable(SplashUi ui) {
		this.ui = ui;
	}

	@Override
	public void run() {
		ui.openPageAndFinish(WalkThoughUi.class);
	}
}
