/*
 * Opens the house-type picker for a result with request code 1, passing the current rent type and
 * empty htype and htypeShow values.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class RentHtypeClickListener implements View.OnClickListener {
	final RentUi rentUi;
	RentHtypeClickListener(RentUi ui) {
		rentUi = ui;
	}

	public void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("rtname", rentUi.rentType);
		bundle.putString("htypeShow", "");
		bundle.putString("htype", "");
		rentUi.openPageForResult(HtypeListUi.class, bundle, 1);
	}
}
