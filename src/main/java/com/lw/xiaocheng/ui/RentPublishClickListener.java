/*
 * Listener bound to RentUi that ends that screen through closeSelf and ignores which view was
 * clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Back button: closes the form.
 */
class RentPublishClickListener implements View.OnClickListener {
	final RentUi rentUi;
	RentPublishClickListener(RentUi ui) {
		rentUi = ui;
	}

	public void onClick(View view) {
		rentUi.closeSelf();
	}
}
