/*
 * Click handler that closes the salary list screen it holds by calling closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class SalaryBackListener implements OnClickListener {
	final SalaryListUi owner;
	
	SalaryBackListener(SalaryListUi context){
		owner=context;
	}

	@Override
	public void onClick(View v) {
		// 返回方法
		owner.closeSelf();
	}

}
