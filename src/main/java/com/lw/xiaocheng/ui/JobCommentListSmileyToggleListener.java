/*
 * Toggles the smiley grid: VISIBLE becomes GONE, and any other state becomes VISIBLE.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class JobCommentListSmileyToggleListener implements View.OnClickListener{
	final JobCommentListUi ui;
	JobCommentListSmileyToggleListener(JobCommentListUi Ui){
		this.ui=Ui;
	}
	public void onClick(View v) {
		if(ui.smileGrid.getVisibility()== View.VISIBLE)
			ui.smileGrid.setVisibility(View.GONE);
		else
			ui.smileGrid.setVisibility(View.VISIBLE);
	}

}
