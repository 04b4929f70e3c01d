/*
 * Adapter for the filter popup's list, giving one text row per entry of items and shading the row
 * that matches the saved choice. The saved choice comes from listUi.tempIndex1 or tempIndex2,
 * chosen by comparing selectedKey with condition1Key or condition2Key. It is written into the
 * shared listUi.selectedPosition, which the popup's item click listener reads later.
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

public class MagdebrugListPopupAdapter extends BaseAdapter {
	final MagdebrugListUi listUi;
	private LayoutInflater inflater;
	private ArrayList items;
	private String selectedKey;
	
	public MagdebrugListPopupAdapter(MagdebrugListUi ui, Context context, ArrayList items, String selectedKey) {
		super();
		listUi = ui;
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.selectedKey = selectedKey;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row on each call and ignores convertView, so no background from an
		// earlier highlighted row carries over.
		View layout = inflater.inflate(R.layout.menu_pop_lv_items, null);
		TextView text = (TextView) layout.findViewById(R.id.text);
		CharSequence t = (CharSequence) items.get(position);
		text.setText(t);
		
		if (listUi.condition1Key.equals(selectedKey)) {
			listUi.selectedPosition = listUi.tempIndex1;
		}
		if (listUi.condition2Key.equals(selectedKey)) {
			listUi.selectedPosition = listUi.tempIndex2;
		}
		
		if (listUi.selectedPosition == position) {
			layout.setBackgroundResource(R.color.lv_selected_lgray);
		}
		
		return layout;
	}
}
