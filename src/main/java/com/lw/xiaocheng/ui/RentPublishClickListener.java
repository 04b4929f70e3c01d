package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Sends the publish button tap to RentUi.publish.
 */
class RentPublishClickListener implements View.OnClickListener {
	final RentUi rentUi;
	RentPublishClickListener(RentUi ui) {
		rentUi = ui;
	}

	public void onClick(View view) {
		rentUi.publish();
	}
}
