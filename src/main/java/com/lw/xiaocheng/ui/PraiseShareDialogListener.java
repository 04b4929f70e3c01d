/*
 * `ShareActionCallback` that opens a `SharePopupWindow` for the praise screen, anchored to
 * `optionButton`, when a share is requested.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.base.SharePopupWindow;
import com.lw.xiaocheng.view.ShareActionCallback;

class PraiseShareDialogListener implements ShareActionCallback{
	final PraiseInfoUi ui;
	PraiseShareDialogListener(PraiseInfoUi _ui){ui=_ui;}
	@Override
	public void showShare() {
		new SharePopupWindow(ui, ui, ui.optionButton);
    }
}
