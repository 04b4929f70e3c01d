package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Action button on the comment screen; it only calls ui.closeSelf().
 */
class PersonalCommentActionClickListener implements OnClickListener {

	final PersonalCommentUi ui;

	PersonalCommentActionClickListener(PersonalCommentUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}
}
