/*
 * Closes the job detail page through ui.closeSelf on click.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class JobInfoBackListener implements View.OnClickListener{

	final JobInfoUi ui;
	JobInfoBackListener(JobInfoUi Ui){
		this.ui=Ui;
	}
	public void onClick(View v) {
		ui.closeSelf();
	}

}
