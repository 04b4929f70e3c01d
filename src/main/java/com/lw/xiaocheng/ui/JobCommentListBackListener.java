/*
 * Closes the comment list page through ui.closeSelf on click.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class JobCommentListBackListener implements View.OnClickListener {
	final JobCommentListUi ui;

	JobCommentListBackListener(JobCommentListUi ui) {
		this.ui = ui;
	}
	public void onClick(View v) {
		ui.closeSelf();
	}
}
