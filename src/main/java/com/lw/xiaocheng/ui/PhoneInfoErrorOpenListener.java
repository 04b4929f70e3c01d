/*
 * Opens the error report screen for the phone shown here, passing ui.infoId under the extra key
 * id.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class PhoneInfoErrorOpenListener implements OnClickListener {

	final PhoneInfoUi ui;

	PhoneInfoErrorOpenListener(PhoneInfoUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View arg0) {
		Bundle extras = new Bundle();
		extras.putString("id", ui.infoId);
		ui.openPage(PhoneErrorUi.class, extras);
	}
}
