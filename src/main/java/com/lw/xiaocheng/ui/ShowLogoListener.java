/*
 * Resettable hook whose reset call closes ShowLogoUi through closeSelf.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.list.Resettable;

class ShowLogoListener implements Resettable {
	
	final ShowLogoUi ui;
	
	ShowLogoListener(ShowLogoUi ui) {
		
		this.ui = ui;
	}

	@Override
	public void reset() {
		
		ui.closeSelf();
	}
}
