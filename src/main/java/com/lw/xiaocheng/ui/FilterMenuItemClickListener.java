/*
 * Applies a choice from a filter menu. It writes the option text into the anchor label and stores
 * the new index for the condition whose key matches. It then reloads the list through refresh and
 * closes the menu, which resets the anchor and loadingFlag.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

// 条件项点击
class FilterMenuItemClickListener implements OnItemClickListener {

	final FilterMenuPopup popupWindow;
	private final TextView anchorView;
	private final String key;

	FilterMenuItemClickListener(FilterMenuPopup popupWindow,
			TextView anchorView, String key) {
		this.popupWindow = popupWindow;
		this.anchorView = anchorView;
		this.key = key;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		anchorView.setText((CharSequence) popupWindow.items.get(position));

		// The index is stored only when the tapped row differs from the highlighted one; the
		// refresh and dismiss still run either way.
		if (popupWindow.resumeListUi.selectedIndex != position) {
			if (popupWindow.resumeListUi.condition1Key.equals(key)) {
				popupWindow.resumeListUi.condition1Index = position;
			}
			if (popupWindow.resumeListUi.condition2Key.equals(key)) {
				popupWindow.resumeListUi.condition2Index = position;
			}
			if (popupWindow.resumeListUi.condition3Key.equals(key)) {
				popupWindow.resumeListUi.condition3Index = position;
			}
		}
		popupWindow.resumeListUi.refresh(popupWindow.resumeListUi.adapter);
		popupWindow.dismiss();
	}
}
