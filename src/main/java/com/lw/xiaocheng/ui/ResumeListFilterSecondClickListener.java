/*
 * Opens the filter menu for the second condition, anchored to condition2View. It shows the
 * condition2Options strings, and condition2Key selects which stored index applies.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class ResumeListFilterSecondClickListener implements OnClickListener {

	final ResumeListUi resumeListUi;

	ResumeListFilterSecondClickListener(ResumeListUi resumeListUi) {
		this.resumeListUi = resumeListUi;
	}

	@Override
	public void onClick(View v) {
		new FilterMenuPopup(resumeListUi, resumeListUi, resumeListUi.condition2View,
				resumeListUi.jobSalOptions, resumeListUi.condition2Options,
				resumeListUi.condition2Key);
	}
}
