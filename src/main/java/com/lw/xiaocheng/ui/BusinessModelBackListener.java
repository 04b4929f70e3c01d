/*
 * Click handler that closes the owning business model type screen through closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class BusinessModelBackListener implements View.OnClickListener{

	final BusinessModelTypeUi ui;
	
	BusinessModelBackListener(BusinessModelTypeUi ui){
		this.ui = ui;
	}
	
	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}

}
