/*
 * Opens JobUi, with no extras, on click.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class JobListPostClickListener implements View.OnClickListener {
	final JobListUi ui;

	JobListPostClickListener(JobListUi ui) {
		this.ui = ui;
	}

	public void onClick(View v) {
		ui.openPage(JobUi.class);
	}

}
