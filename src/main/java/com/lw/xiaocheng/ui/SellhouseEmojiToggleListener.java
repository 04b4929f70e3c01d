/*
 * Shows or hides the emoji grid on each click. A VISIBLE grid becomes GONE, and any other state,
 * INVISIBLE included, becomes VISIBLE.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class SellhouseEmojiToggleListener implements OnClickListener {
	
	final SellhouseCommentListUi activity;
	
	SellhouseEmojiToggleListener(SellhouseCommentListUi act)
	{
		this.activity=act;
	}
	@Override
	public void onClick(View arg0) {
		if (activity.emojiGrid.getVisibility() == View.VISIBLE) {
			activity.emojiGrid.setVisibility(View.GONE);
		} else {
			activity.emojiGrid.setVisibility(View.VISIBLE);

		}
	}

}
