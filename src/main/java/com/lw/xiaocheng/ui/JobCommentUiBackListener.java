/*
 * Closes the comment compose page through ui.closeSelf on click.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class JobCommentUiBackListener implements View.OnClickListener{

	final JobCommentUi ui;
	JobCommentUiBackListener(JobCommentUi Ui){
		this.ui=Ui;
	}
	public void onClick(View v) {
		ui.closeSelf();
	}

}
