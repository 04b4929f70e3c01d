/*
 * Handles a choice in the filter popup. It writes the chosen text onto the anchor, saves the
 * position into tempIndex1 or tempIndex2 for the matching key, reloads the list through
 * listUi.refresh, then dismisses, which fires the dismiss listener.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MagdebrugListPopupItemClickListener implements AdapterView.OnItemClickListener {
	final MagdebrugListPopupWindow popup;
	private final TextView anchorView;
	private final String selectedKey;
	
	MagdebrugListPopupItemClickListener(MagdebrugListPopupWindow popup, TextView v, String selectedKey) {
		this.popup = popup;
		this.anchorView = v;
		this.selectedKey = selectedKey;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		anchorView.setText((CharSequence) popup.items.get(position));
		
		// Compares against the selectedPosition set by the popup adapter's last getView; choosing
		// the row that is already highlighted leaves the saved index as it is.
		if (popup.listUi.selectedPosition != position) {
			//保存索引值，用户恢复popuwindow时指定选择条目
			if (popup.listUi.condition1Key.equals(selectedKey)){
				popup.listUi.tempIndex1 = position;
			}
			if (popup.listUi.condition2Key.equals(selectedKey)){
				popup.listUi.tempIndex2 = position;
			}
		}
		
		popup.listUi.refresh(popup.listUi.adapter);
		
		popup.dismiss();
	}
}
