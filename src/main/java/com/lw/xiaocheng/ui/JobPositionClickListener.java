/*
 * Click listener that closes the position picker screen through JobPostionUi.closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class JobPositionClickListener implements View.OnClickListener {
	
	final JobPostionUi ui;
	
	JobPositionClickListener(final JobPostionUi ui) {
		this.ui=ui;
	}

	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}
}
