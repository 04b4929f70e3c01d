/*
 * Replaces the text of the error description box with the second preset, errorTypes[1], discarding
 * whatever was typed.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class PhoneErrorPresetTwoClickListener implements OnClickListener {

	final PhoneErrorUi ui;

	PhoneErrorPresetTwoClickListener(PhoneErrorUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.errorEdit.setText(ui.errorTypes[1]);
	}
}
