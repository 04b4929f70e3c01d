/*
 * Click handler for the rent comment screen that flips the emoji grid: visible becomes gone, and
 * any other state, including invisible, becomes visible.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class EmojiPanelToggleListener implements View.OnClickListener{
	final RentCommentListUi ui;
	
	EmojiPanelToggleListener(RentCommentListUi rentCommentListUi)
	{
		ui = rentCommentListUi;		
	}

	@Override
	public void onClick(View arg0)
	{
		RentCommentListUi owner = ui;
		
		if (owner.smileGrid.getVisibility() == View.VISIBLE) {
			owner.smileGrid.setVisibility(View.GONE);
		} else {
			owner.smileGrid.setVisibility(View.VISIBLE);
		}
	}
};
