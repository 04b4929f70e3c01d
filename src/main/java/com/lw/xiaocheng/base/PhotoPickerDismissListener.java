/*
 * Restores the host window to full opacity when the photo picker closes, undoing the 0.6 dimming.
 */
package com.lw.xiaocheng.base;

import android.widget.PopupWindow;

class PhotoPickerDismissListener implements PopupWindow.OnDismissListener {
	final PhotoPickerPopup popup;
	PhotoPickerDismissListener(PhotoPickerPopup popup)
	{
		this.popup = popup;
	}
	
	@Override
	public void onDismiss() {
		this.popup.ui.setWindowAlpha(1.0f);
	}
	
}
