/*
 * Click listener that opens SalaryListUi for a result with request code 1, passing empty "sal" and
 * "salcon" values.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class OpenSalaryClickListener implements View.OnClickListener {
	
	final JobUi ui;
	
	OpenSalaryClickListener(final JobUi ui) {
		this.ui=ui;
	}

	@Override
	public void onClick(View v) {
		Bundle vBundle = new Bundle();
		vBundle.putString("sal", "");
		vBundle.putString("salcon", "");
		ui.openPageForResult(SalaryListUi.class, vBundle, 1);
	}
}
