/*
 * Click handler that closes the picture-selection screen through `closeSelf`.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class PicSelectCloseListener implements OnClickListener{
	final PicSelectListUi ui;
	PicSelectCloseListener(PicSelectListUi _ui){ui=_ui;}
	@Override
	public void onClick(View arg0) {
		ui.closeSelf();
	}
}
