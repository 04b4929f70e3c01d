package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

// 返回
class ResumeClickListener implements OnClickListener {
	/**
	 * Back button on the resume form.
	 */
	final ResumeUi resumeUi;

	ResumeClickListener(ResumeUi resumeUi) {
		this.resumeUi = resumeUi;
	}

	@Override
	public void onClick(View v) {
		resumeUi.closeSelf();
	}

}
