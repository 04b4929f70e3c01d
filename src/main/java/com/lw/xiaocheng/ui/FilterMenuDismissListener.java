/*
 * When the filter menu closes, puts the anchor label back to its unselected look and clears
 * loadingFlag. FilterMenuPopup checks that flag to refuse opening another menu.
 */
package com.lw.xiaocheng.ui;

import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

// 菜单关闭时恢复条件栏状态
class FilterMenuDismissListener implements OnDismissListener {

	final FilterMenuPopup popupWindow;
	private final TextView anchorView;

	FilterMenuDismissListener(FilterMenuPopup popupWindow, TextView anchorView) {
		this.popupWindow = popupWindow;
		this.anchorView = anchorView;
	}

	@Override
	public void onDismiss() {
		popupWindow.resumeListUi.markUnselected(anchorView);
		popupWindow.resumeListUi.loadingFlag = false;
	}
}
