/*
 * Closes the job list page through ui.closeSelf on click.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class JobListBackListener implements View.OnClickListener {
	final JobListUi ui;

	JobListBackListener(JobListUi ui) {
		this.ui = ui;
	}

	public void onClick(View v) {
		ui.closeSelf();
	}
}
