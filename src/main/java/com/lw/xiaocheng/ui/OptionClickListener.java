/*
 * On click, hides the info screen's input panels first, then shows a SharePopupWindow anchored to
 * that screen's option button.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.base.SharePopupWindow;

class OptionClickListener implements OnClickListener{
final SecondhandInfoUi owner;

	OptionClickListener(SecondhandInfoUi context){
		owner=context;
	}

	@Override
	public void onClick(View v) {
		// 隐藏输入键盘
		owner.hideInputPanels();
		new SharePopupWindow(owner,owner,owner.optionButton);				
	}

}
