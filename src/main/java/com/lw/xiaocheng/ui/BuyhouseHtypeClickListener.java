/*
 * Opens the house-type picker for a result with request code 1, passing the form's rent type and
 * blank htype values.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class BuyhouseHtypeClickListener implements View.OnClickListener {

	final BuyhouseUi activity;

	BuyhouseHtypeClickListener(BuyhouseUi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("rtname", activity.rentType);
		bundle.putString("htypeShow", "");
		bundle.putString("htype", "");
		activity.openPageForResult(HtypeListUi.class, bundle, 1);
	}
}
