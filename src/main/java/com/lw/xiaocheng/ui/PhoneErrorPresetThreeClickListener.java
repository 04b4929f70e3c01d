/*
 * Replaces the text of the error description box with the third preset, errorTypes[2], discarding
 * whatever was typed.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class PhoneErrorPresetThreeClickListener implements OnClickListener {

	final PhoneErrorUi ui;

	PhoneErrorPresetThreeClickListener(PhoneErrorUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.errorEdit.setText(ui.errorTypes[2]);
	}
}
