/*
 * Starts a QQ share of the given bundle from the resume detail screen through the static
 * shareHelper, with a QqShareListener reporting the outcome.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;

class ResumeInfoShareRunnable implements Runnable {
	final ResumeInfoUi resumeInfoUi;
	private final Bundle bundle;

	ResumeInfoShareRunnable(ResumeInfoUi resumeInfoUi, Bundle bundle) {
		this.resumeInfoUi = resumeInfoUi;
		this.bundle = bundle;
	}

	public void run() {
		ResumeInfoUi.shareHelper.shareToQQ(resumeInfoUi, bundle,
				new QqShareListener(this));
	}
}
