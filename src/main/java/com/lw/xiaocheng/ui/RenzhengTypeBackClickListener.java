/*
 * Back button handler for RenzhengTypeUi, held in the field named resumeTypeUi; a click closes
 * that screen through closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

// 点击返回执行
class RenzhengTypeBackClickListener implements OnClickListener {

	final RenzhengTypeUi resumeTypeUi;

	RenzhengTypeBackClickListener(RenzhengTypeUi resumeTypeUi) {
		this.resumeTypeUi = resumeTypeUi;
	}

	@Override
	public void onClick(View v) {
		resumeTypeUi.closeSelf();
	}
}
