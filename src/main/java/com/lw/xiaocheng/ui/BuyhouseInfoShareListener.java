package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.base.SharePopupWindow;

class BuyhouseInfoShareListener implements View.OnClickListener {

	final BuyhouseInfoUi activity;

	BuyhouseInfoShareListener(BuyhouseInfoUi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// Passes the activity both as the screen and as the context, anchored on the option button.
		new SharePopupWindow(
				activity,
				activity,
				activity.optionButton);
	}

}
