/*
 * Click listener that closes the comment list screen by calling closeSelf on the owning
 * MagdebrugCommentListUi.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class CommentListClickListener implements View.OnClickListener {

	final MagdebrugCommentListUi ui;
	
	CommentListClickListener(final MagdebrugCommentListUi ui) {
		this.ui=ui;
	}
	
	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}
}
