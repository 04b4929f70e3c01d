/*
 * Closes the personal comment list screen through closeSelf when its back button is clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

// 返回按钮，点击事件
class PersonalCommentBackListener implements View.OnClickListener {
	
	final PersonalCommentListUi ui;
	
	PersonalCommentBackListener(PersonalCommentListUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View arg0) {
		ui.closeSelf();
	}

}
