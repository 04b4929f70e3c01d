/*
 * Cancel button handler that only dismisses the photo picker popup, which in turn runs its dismiss
 * listener.
 */
package com.lw.xiaocheng.base;

import android.view.View;

class CancelClickListener2 implements  View.OnClickListener {
	final PhotoPickerPopup popup;
	CancelClickListener2(PhotoPickerPopup popup)
	{
		this.popup = popup;
	}
	
	@Override
		public void onClick(View v)
		{
			//消除popupWindow
			popup.dismiss();
		}
		
	}
