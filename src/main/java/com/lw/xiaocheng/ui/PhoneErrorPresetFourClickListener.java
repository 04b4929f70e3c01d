/*
 * Replaces the text of the error description box with the fourth preset, errorTypes[3], discarding
 * whatever was typed.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class PhoneErrorPresetFourClickListener implements OnClickListener {

	final PhoneErrorUi ui;

	PhoneErrorPresetFourClickListener(PhoneErrorUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.errorEdit.setText(ui.errorTypes[3]);
	}
}
