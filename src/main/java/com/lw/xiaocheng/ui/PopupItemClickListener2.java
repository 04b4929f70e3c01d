/*
 * Item click handler for the filter popup. It writes the chosen text into the anchor, saves the
 * index for the filter named by key, reapplies the filters and closes the popup.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PopupItemClickListener2 implements AdapterView.OnItemClickListener {
	
	final SelectPopupWindow popup;
	private final TextView anchor;
	private final String key;
	
	PopupItemClickListener2(SelectPopupWindow popup, TextView anchor, String key) {
		this.popup=popup;
		this.anchor=anchor;
		this.key=key;
	}
	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		anchor.setText((CharSequence) popup.items.get(position));

		// When position equals ui.lastId the row already selected was picked again, so the saved
		// index stays as it is; the filters are still reapplied.
		if (popup.ui.lastId != position) {// 判断是否重复选取
			if (popup.ui.condition1Key.equals(key)) {
				popup.ui.jobNameIndex = position;
			}
			if (popup.ui.condition2Key.equals(key)) {
				popup.ui.salaryIndex = position;
			}
		}
		popup.ui.applyFilters(popup.ui.adapter);
		// Dismissing fires PopupDismissListener2, which clears the highlight and the loading flag.
		popup.dismiss();
	}
}
