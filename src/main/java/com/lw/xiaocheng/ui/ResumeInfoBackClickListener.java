/*
 * Back button handler for ResumeInfoUi; a click closes that screen through its closeSelf method.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

// 点击返回执行
class ResumeInfoBackClickListener implements OnClickListener {

	final ResumeInfoUi resumeInfoUi;

	ResumeInfoBackClickListener(ResumeInfoUi resumeInfoUi) {
		this.resumeInfoUi = resumeInfoUi;
	}

	@Override
	public void onClick(View v) {
		resumeInfoUi.closeSelf();
	}
}
