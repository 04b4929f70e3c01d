/*
 * Click listener that shows the smiley grid when it is hidden and hides it otherwise. Hiding uses
 * GONE, so the grid gives up its layout space. Any state other than VISIBLE, including INVISIBLE,
 * becomes VISIBLE.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class ToggleVisibilityClickListener implements View.OnClickListener {
	
	final MagdebrugCommentListUi ui;
	
	ToggleVisibilityClickListener(final MagdebrugCommentListUi ui) {
		this.ui=ui;
	}
	
	@Override
	public void onClick(View v) {
		if (ui.smileGrid.getVisibility() == View.VISIBLE) {
			ui.smileGrid.setVisibility(View.GONE);
		} else {
			ui.smileGrid.setVisibility(View.VISIBLE);
		}
	}
}
