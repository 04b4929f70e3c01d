/*
 * Opens the comment list screen for the info shown here, passing ui.infoId under the extra key
 * infoId.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class PersonalInfoOpenCommentsListener implements OnClickListener {

	final PersonalInfoUi ui;

	PersonalInfoOpenCommentsListener(PersonalInfoUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		extras.putString("infoId", ui.infoId);
		ui.openPage(PersonalCommentListUi.class, extras);
	}
}
