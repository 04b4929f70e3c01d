/*
 * Click handler that closes the photo list screen through `closeSelf`.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class PhotoListCloseListener implements OnClickListener{
	final PhotoListUi ui;
	PhotoListCloseListener(PhotoListUi _ui){ui=_ui;}
	@Override
	public void onClick(View arg0) {
		ui.closeSelf();
	}
}
