/*
 * Close handler for the pop window; like the cancel handler, it finishes without calling
 * `setResult`.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class PopWindowCloseListener implements OnClickListener{
	final PopWindowActivity activity;
	PopWindowCloseListener(PopWindowActivity activity){this.activity=activity;}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
