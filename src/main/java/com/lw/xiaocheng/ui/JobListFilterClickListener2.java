/*
 * Works like the first filter listener but for the second filter, using condition2View,
 * salaryItems, salaryOptions and condition2Key.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class JobListFilterClickListener2 implements View.OnClickListener {
	final JobListUi ui;

	JobListFilterClickListener2(JobListUi Ui) {
		this.ui = Ui;
	}

	public void onClick(View v) {
		SelectPopupWindow selectPopupWindow = new SelectPopupWindow(
				ui,
				ui,
				ui.condition2View,
				ui.salaryItems,
				ui.salaryOptions,
				ui.condition2Key);
	}

}
