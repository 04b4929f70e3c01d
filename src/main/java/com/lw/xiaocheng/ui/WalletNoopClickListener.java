/*
 * Another wallet-screen click listener with an empty onClick; setting it makes the view clickable
 * while doing nothing.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class WalletNoopClickListener implements View.OnClickListener {
	
	final MyWalletUi ui;
	
	WalletNoopClickListener(MyWalletUi ui) {
		this.ui = ui;
	}
	
	@Override
	public void onClick(View arg0) {
	}

}
