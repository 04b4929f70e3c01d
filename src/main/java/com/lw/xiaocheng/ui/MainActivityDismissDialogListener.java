/*
 * Dialog button listener that dismisses the dialog it is attached to, whichever button was
 * pressed.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

class MainActivityDismissDialogListener implements DialogInterface.OnClickListener {
	final MainActivityUi mainUi;
	
	MainActivityDismissDialogListener(MainActivityUi ui) {
		mainUi = ui;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
