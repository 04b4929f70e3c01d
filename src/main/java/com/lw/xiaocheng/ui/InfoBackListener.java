/*
 * Click handler that closes the secondhand info screen it holds by calling closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class InfoBackListener implements OnClickListener{
final SecondhandInfoUi owner;

	InfoBackListener(SecondhandInfoUi context){
		owner=context;
	}

	@Override
	public void onClick(View v) {
		// 返回方法
		owner.closeSelf();		
	}

}
