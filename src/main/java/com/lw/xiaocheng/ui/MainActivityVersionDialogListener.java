/*
 * Dialog button listener that opens VersionUpdateUi with AppConfig.version's code, parsed to an
 * int, under the key serverversion.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lw.xiaocheng.util.AppConfig;

class MainActivityVersionDialogListener implements DialogInterface.OnClickListener {
	final MainActivityUi mainUi;
	
	MainActivityVersionDialogListener(MainActivityUi ui) {
		mainUi = ui;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// parseInt throws NumberFormatException if the code string is not a whole number; for
		// example, "12" gives 12.
		int version = Integer.parseInt(AppConfig.version.getCode());
		Bundle bundle = new Bundle();
		bundle.putInt("serverversion", version);
		
		mainUi.openPage(VersionUpdateUi.class, bundle);
	}
}
