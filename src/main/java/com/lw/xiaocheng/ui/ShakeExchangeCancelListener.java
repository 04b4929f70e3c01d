/*
 * Cancel button handler that closes ShakeExchangeUi through its closeSelf method.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class ShakeExchangeCancelListener implements View.OnClickListener {
	
	final ShakeExchangeUi ui;
	
	ShakeExchangeCancelListener(ShakeExchangeUi ui) {
		
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		
		ui.closeSelf();
	}
}
