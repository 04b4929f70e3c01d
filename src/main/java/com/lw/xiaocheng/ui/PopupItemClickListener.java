/*
 * Applies a filter choice: the anchor shows the chosen text, the screen stores the index and runs
 * its condition query, and the popup closes.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PopupItemClickListener implements AdapterView.OnItemClickListener {

	final BuyhouseTypePopup popup;
	private final TextView anchor;

	PopupItemClickListener(BuyhouseTypePopup popup,TextView anchor) {
		this.popup = popup;
		this.anchor = anchor;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Items come from the popup's string array, so each one can be cast to CharSequence.
		anchor.setText((CharSequence) popup.items.get(position));
		if (popup.ui.selectedIndex != position) {
			popup.ui.selectedIndex = position;
		}
		// The condition runs even when the same index is picked again.
		popup.ui.onConditionClick(popup.ui.adapter);
		popup.dismiss();
	}

}
