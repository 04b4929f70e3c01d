/*
 * Click listener that opens JobPostionUi for a result with request code 3, passing empty
 * "position" and "positioncon". The picker's item click returns these same two keys.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class OpenPositionClickListener implements View.OnClickListener{
	
	final JobUi ui;
	
	OpenPositionClickListener(final JobUi ui) {
		this.ui=ui;
	}

	@Override
	public void onClick(View v) {
		Bundle vBundle = new Bundle();
		vBundle.putString("position", "");
		vBundle.putString("positioncon", "");
		ui.openPageForResult(JobPostionUi.class, vBundle, 3);
	}
}
