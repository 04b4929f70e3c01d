/*
 * Opens the filter menu for the first condition, anchored to condition1View. It shows the
 * condition1Options strings, and condition1Key selects which stored index applies.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class ResumeListFilterClickListener implements OnClickListener {

	final ResumeListUi resumeListUi;

	ResumeListFilterClickListener(ResumeListUi resumeListUi) {
		this.resumeListUi = resumeListUi;
	}

	@Override
	public void onClick(View v) {
		new FilterMenuPopup(resumeListUi, resumeListUi, resumeListUi.condition1View,
				resumeListUi.jobNameOptions, resumeListUi.condition1Options,
				resumeListUi.condition1Key);
	}
}
