/*
 * Click handler that toggles the comment screen's smiley list between visible and gone; any state
 * other than VISIBLE, INVISIBLE included, becomes VISIBLE.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class CommentPanelToggleListener implements View.OnClickListener{
	final BuyhouseCommentListUi ui;
	
	CommentPanelToggleListener(BuyhouseCommentListUi ui){
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		// 收起原信息区
		if (ui.smileList.getVisibility() == View.VISIBLE) {
			ui.smileList.setVisibility(View.GONE);
		} else {
			ui.smileList.setVisibility(View.VISIBLE);
		}
	}

}
