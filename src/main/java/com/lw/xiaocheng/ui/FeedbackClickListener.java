/*
 * Opens the feedback screen from settings. The name of the current top activity is handed over
 * under the "parent" key.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

// 意见反馈点击事件
class FeedbackClickListener implements View.OnClickListener{
	
	final MySettingUi ui;
	
	FeedbackClickListener(MySettingUi ui) {
		this.ui = ui;
	}
	
	@Override
	public void onClick(View arg0) {
		// 打开意见反馈界面
		Bundle bundle = new Bundle();
		// 将父页面名称传递过去
		bundle.putString("parent", ui.getTopActivityName());
		ui.openPage(FeedbackUi.class, bundle);
	}
}
