/*
 * Opens the comment-writing screen for the current item and waits for a result. It passes the list
 * screen's infoId and request code 1 to openPageForResult.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

// 发表评论按钮点击事件
class PersonalCommentClickListener implements View.OnClickListener {
	
	final PersonalCommentListUi ui;
	
	PersonalCommentClickListener(PersonalCommentListUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View arg0) {
		// 打开发表评论界面（传递当前的infoId）
		Bundle bundle = new Bundle();	
		bundle.putString("infoId", ui.infoId);
		ui.openPageForResult(PersonalCommentUi.class, bundle, 1);
	}

}
