/*
 * Click handler that opens a `SharePopupWindow` for the praise screen, anchored to `optionButton`.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.base.SharePopupWindow;

class PraiseDialogShareClickListener implements OnClickListener{
	final PraiseInfoUi ui;
	PraiseDialogShareClickListener(PraiseInfoUi _ui){ui=_ui;}
	@Override
	public void onClick(View arg0) {
		new SharePopupWindow(ui, ui, ui.optionButton);
	}
}
