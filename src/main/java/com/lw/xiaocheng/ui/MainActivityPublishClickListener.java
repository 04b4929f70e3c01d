/*
 * Opens SendMsgUi when the clicked view is img_publish; clicks from any other view id do nothing.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.R;

class MainActivityPublishClickListener implements View.OnClickListener {
	final MainActivityUi mainUi;
	
	MainActivityPublishClickListener(MainActivityUi ui) {
		mainUi = ui;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.img_publish: {
				mainUi.openPage(SendMsgUi.class);	
				break;
			}
		}
	}
}
