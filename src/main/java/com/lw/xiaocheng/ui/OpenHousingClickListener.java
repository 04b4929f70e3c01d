/*
 * Click listener that opens ZhusuListUi for a result with request code 2, passing empty "zhusu"
 * and "zhusucon" values.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class OpenHousingClickListener implements View.OnClickListener{
	
	final JobUi ui;
	
	OpenHousingClickListener(final JobUi ui) {
		this.ui=ui;
	}

	@Override
	public void onClick(View v) {
		Bundle vBundle = new Bundle();
		vBundle.putString("zhusu", "");
		vBundle.putString("zhusucon", "");
		ui.openPageForResult(ZhusuListUi.class, vBundle, 2);
	}
}
