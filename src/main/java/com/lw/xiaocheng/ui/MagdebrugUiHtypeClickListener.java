/*
 * Opens HtypeListUi for a result, passing the form's rtname and empty htypeShow and htype values,
 * with RESULT_FIRST_USER as the request code.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

class MagdebrugUiHtypeClickListener implements View.OnClickListener {
	final MagdebrugUi mainUi;
	
	MagdebrugUiHtypeClickListener(MagdebrugUi ui) {
		mainUi = ui;
	}
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("rtname", mainUi.rtname);
		bundle.putString("htypeShow", "");
		bundle.putString("htype", "");
		mainUi.openPageForResult(HtypeListUi.class, bundle, Activity.RESULT_FIRST_USER);
	}
}
