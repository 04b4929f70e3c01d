/*
 * Restores the host window to full opacity when the share popup closes, undoing the 0.6 dimming
 * set when it opened.
 */
package com.lw.xiaocheng.base;

import android.widget.PopupWindow;

class SharePopupDismissListener implements PopupWindow.OnDismissListener {
	final SharePopupWindow sharePopup;
	SharePopupDismissListener(SharePopupWindow popup)
	{
		this.sharePopup = popup;
	}
	
	@Override
	public void onDismiss() {
		sharePopup.ui.setWindowAlpha(1.0f);
	}
	
}
