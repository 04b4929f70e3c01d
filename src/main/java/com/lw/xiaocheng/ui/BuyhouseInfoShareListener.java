package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.base.ShareManager;

class BuyhouseInfoShareListener implements View.OnClickListener {

	final BuyhouseInfoUi activity;

	BuyhouseInfoShareListener(BuyhouseInfoUi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// Passes the activity both as context and as the second argument, plus its current
		// shareInfo.
		new ShareManager(
				activity,
				activity,
				activity.shareInfo);
	}

}
