/*
 * Opens the filter menu for the third condition, anchored to condition3View. It shows the
 * condition3Options strings, and condition3Key selects which stored index applies.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class ResumeListFilterThirdClickListener implements OnClickListener {

	final ResumeListUi resumeListUi;

	ResumeListFilterThirdClickListener(ResumeListUi resumeListUi) {
		this.resumeListUi = resumeListUi;
	}

	@Override
	public void onClick(View v) {
		new FilterMenuPopup(resumeListUi, resumeListUi, resumeListUi.condition3View,
				resumeListUi.eduOptions, resumeListUi.condition3Options,
				resumeListUi.condition3Key);
	}
}
