/*
 * Adapter for popup rows of text taken from items. On every getView it reads the owning screen's
 * selectedIndex and shades the chosen row gray.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;

import java.util.ArrayList;

/**
 * Rows of BuyhouseTypePopup; the row of the current choice gets a gray background.
 */
class PopupListAdapter extends BaseAdapter {
	final BuyhouseListUi ui;
	private LayoutInflater inflater;
	private ArrayList items;

	PopupListAdapter(BuyhouseListUi ui, Context context, ArrayList items) {
		this.ui = ui;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * getItem returns null and getItemId returns 0, so callers must look rows up in items by
	 * position.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated each time, so a gray background never carries over to another
		// row through view reuse.
		convertView = inflater.inflate(R.layout.menu_pop_lv_items, null);
		TextView textView = (TextView) convertView.findViewById(R.id.text);
		textView.setText((CharSequence) items.get(position));
		if (ui.selectedIndex == position) {
			convertView.setBackgroundResource(R.color.lv_selected_lgray);
		}
		return convertView;
	}
}
