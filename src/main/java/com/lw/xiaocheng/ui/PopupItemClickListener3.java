/*
 * Handles a choice in a filter popup: shows the chosen label on the anchor, saves the index for
 * the filter the popup belongs to, reloads the rental list and closes the popup.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PopupItemClickListener3 implements AdapterView.OnItemClickListener {
	final RentListPopupWindow popup;
	private final TextView anchorView;
	private final String selectedKey;

	PopupItemClickListener3(RentListPopupWindow popup, TextView anchor_, String selectedKey_) {
		this.popup = popup;
		this.anchorView = anchor_;
		this.selectedKey = selectedKey_;
	}

	public void onItemClick(AdapterView adapterView, View view, int idx, long id) {
		// reset the text of the view
		anchorView.setText((CharSequence) popup.items.get(idx));
		// currentIndex was last written by RentListPopupAdapter.getView with this filter's saved
		// index, so the new index is stored only when it differs. The list is reloaded either way.
		if (popup.listUi.currentIndex != idx) {
			// 把切换listview的焦点位置设置好
			if(popup.listUi.cond1Key.equals(selectedKey)){
				popup.listUi.htypeIndex = idx;
			}
			if(popup.listUi.cond2Key.equals(selectedKey)){
				popup.listUi.priceIndex = idx;
			}
			if(popup.listUi.cond3Key.equals(selectedKey)){
				popup.listUi.picIndex = idx;
			}
		}
		popup.listUi.reloadList(popup.listUi.adapter);
		// Dismissing runs PopupDismissListener3, which clears loading4 so that another popup can
		// open.
		popup.dismiss();
	}
}
