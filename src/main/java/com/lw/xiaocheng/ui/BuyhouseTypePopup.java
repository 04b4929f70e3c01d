/*
 * Shows the filter list as a full-size drop-down under the anchor and lets the screen allow only
 * one at a time. Its items come from the string array, since toArrayList replaces the passed list.
 * Tapping the hide view dismisses the popup. Picking an item goes to PopupItemClickListener.
 * Dismissal restores the anchor and clears popupShowing.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lw.xiaocheng.R;

import java.util.ArrayList;

/**
 * 筛选窗口
 * 
 */
public class BuyhouseTypePopup extends PopupWindow {

	final BuyhouseListUi ui;
	ArrayList items;

	public BuyhouseTypePopup(final BuyhouseListUi ui, final Context context,
			final TextView anchor, ArrayList items, String[] itemstr) {
		this.ui = ui;
		this.items = items;
		this.items = ui.toArrayList(itemstr);
		// popupShowing blocks a second popup while one is shown; PopupDismissListener clears it.
		if (ui.popupShowing) {
			// This instance was never shown, so a tap while another popup is open is ignored.
			this.dismiss();
		} else {
			ui.popupShowing = true;
			// The anchor is styled as selected here and made unselected again by
			// PopupDismissListener.
			ui.setSelectedStyle(anchor);
			View view = View.inflate(context, R.layout.menu_pop, null);
			this.setWidth(LayoutParams.MATCH_PARENT);
			this.setHeight(LayoutParams.MATCH_PARENT);
			this.setBackgroundDrawable(ui.getResources().getDrawable(
					R.drawable.bg_transparent));
			this.setFocusable(true);
			this.setOutsideTouchable(true);
			this.setContentView(view);
			// showAsDropDown places the popup under the anchor, and its transparent background
			// lets outside touches dismiss it.
			this.showAsDropDown(anchor);
			this.update();

			TextView hidden = (TextView) view
					.findViewById(R.id.tv_hidewindow);
			hidden.setOnClickListener(new PopupDismissClickListener(this));

			ListView listView = (ListView) view.findViewById(R.id.lv_pop);
			listView.setAdapter(new PopupListAdapter(ui,
					context, this.items));
			// Scrolls to the last chosen index held by the screen, so reopening shows the earlier
			// choice.
			listView.setSelection(ui.selectedIndex);
			listView.setOnItemClickListener(new PopupItemClickListener(this,anchor));

			this.setOnDismissListener(new PopupDismissListener(this, anchor));
		}
	}

}
