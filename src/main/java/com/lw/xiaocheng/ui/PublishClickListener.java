/*
 * Calls ModuleUi.closeSelf on any tap, whatever has been typed or picked so far.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Cancel button: closes the form.
 */
class PublishClickListener implements View.OnClickListener {
	final ModuleUi owner;

	PublishClickListener(ModuleUi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		owner.closeSelf();
	}
}
