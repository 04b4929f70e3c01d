/*
 * Click handler that finishes the photo screen without setting a result.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class PhotoFinishListener implements OnClickListener{
	final PhotoUi ui;
	PhotoFinishListener(PhotoUi _ui){ui=_ui;}
	@Override
	public void onClick(View arg0) {
		ui.finish();
	}
}
