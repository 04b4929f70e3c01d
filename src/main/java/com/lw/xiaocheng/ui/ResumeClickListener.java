package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

// 保存简历
class ResumeClickListener implements OnClickListener {
	/**
	 * Save button on the resume form.
	 */
	final ResumeUi resumeUi;

	ResumeClickListener(ResumeUi resumeUi) {
		this.resumeUi = resumeUi;
	}

	@Override
	public void onClick(View v) {
		resumeUi.saveResume();
	}

}
