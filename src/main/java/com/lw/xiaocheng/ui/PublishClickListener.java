package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Passes the click on to the owner's publish handler.
 */
class PublishClickListener implements View.OnClickListener {
	final ModuleUi owner;

	PublishClickListener(ModuleUi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		owner.onPublishClick();
	}
}
