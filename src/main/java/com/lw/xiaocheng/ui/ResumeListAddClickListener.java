/*
 * Opens ResumeUi, the resume form, when the add button is clicked; no bundle is passed.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

// 点击快速填简历
class ResumeListAddClickListener implements OnClickListener {

	final ResumeListUi resumeListUi;

	ResumeListAddClickListener(ResumeListUi resumeListUi) {
		this.resumeListUi = resumeListUi;
	}

	@Override
	public void onClick(View v) {
		resumeListUi.openPage(ResumeUi.class);
	}
}
