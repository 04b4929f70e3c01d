/*
 * Replaces the text of the error description box with the first preset, errorTypes[0], discarding
 * whatever was typed.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class PhoneErrorPresetOneClickListener implements OnClickListener {

	final PhoneErrorUi ui;

	PhoneErrorPresetOneClickListener(PhoneErrorUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.errorEdit.setText(ui.errorTypes[0]);
	}
}
