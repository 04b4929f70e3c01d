/*
 * Closes the wallet screen through closeSelf when its back button is clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class WalletBackClickListener implements View.OnClickListener {
	
	final MyWalletUi ui;
	
	WalletBackClickListener(MyWalletUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View arg0) {
		ui.closeSelf();
	}

}
