/*
 * Click handler that closes the photo screen by calling `closeSelf`.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class PhotoCloseListener implements OnClickListener{
	final PhotoUi ui;
	PhotoCloseListener(PhotoUi _ui){ui=_ui;}
	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}
}
