/*
 * Click listener that closes the job posting screen through JobUi.closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class JobUiClickListener implements View.OnClickListener {
	
	final JobUi ui;
	
	JobUiClickListener(final JobUi ui) {
		this.ui=ui;
	}

	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}
}
