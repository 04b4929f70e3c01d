/*
 * Cancel handler for the pop window that finishes the activity without calling `setResult`.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class PopWindowCancelListener implements OnClickListener{
	final PopWindowActivity activity;
	PopWindowCancelListener(PopWindowActivity activity){this.activity=activity;}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
