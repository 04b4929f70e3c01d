/*
 * Back button handler for ResumeListUi; a click closes the list screen through closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

// 点击返回执行
class ResumeListBackClickListener implements OnClickListener {

	final ResumeListUi resumeListUi;

	ResumeListBackClickListener(ResumeListUi resumeListUi) {
		this.resumeListUi = resumeListUi;
	}

	@Override
	public void onClick(View v) {
		resumeListUi.closeSelf();
	}
}
