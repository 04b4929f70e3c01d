/*
 * Opens the share popup anchored to optionButton on the resume detail screen. The screen is passed
 * as both of the first two arguments.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.base.SharePopupWindow;

// 分享监听
class ResumeInfoShareClickListener implements OnClickListener {

	final ResumeInfoUi resumeInfoUi;

	ResumeInfoShareClickListener(ResumeInfoUi resumeInfoUi) {
		this.resumeInfoUi = resumeInfoUi;
	}

	@Override
	public void onClick(View v) {
		new SharePopupWindow(resumeInfoUi, resumeInfoUi,
				resumeInfoUi.optionButton);
	}
}
