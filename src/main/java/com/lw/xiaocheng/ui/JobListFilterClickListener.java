/*
 * Opens a SelectPopupWindow for the first filter using condition1View, nameItems, jobNameOptions
 * and the current condition1Key.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class JobListFilterClickListener implements View.OnClickListener {
	final JobListUi ui;

	JobListFilterClickListener(JobListUi Ui) {
		this.ui = Ui;
	}

	public void onClick(View v) {
		SelectPopupWindow selectPopupWindow = new SelectPopupWindow(ui, ui,
				ui.condition1View, ui.nameItems, ui.jobNameOptions,
				ui.condition1Key);
	}

}
