/*
 * Cancel button handler that closes SexListUi through closeSelf, without setting a result here.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class SexListCancelListener implements View.OnClickListener {
	
	final SexListUi ui;
	
	SexListCancelListener(SexListUi ui) {
		
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		
		//关闭当前窗口
		ui.closeSelf();
	}
}
