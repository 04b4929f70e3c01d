/*
 * Click handler that closes the applicant list screen it was built with.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class ApplicantBackListener implements View.OnClickListener {
	final ActionApplicantListUi ui;

	ApplicantBackListener(ActionApplicantListUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}
}
