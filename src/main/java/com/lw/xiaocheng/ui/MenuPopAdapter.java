/*
 * Adapter for the filter dropdown that shows each string in items and highlights the row currently
 * chosen for the filter named by selectedValue. It writes the matching saved index from JobListUi
 * into ui.lastId. The highlight here and the repeat check in PopupItemClickListener2 both use that
 * field.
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

public class MenuPopAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList items;
	private String selectedValue;
	final JobListUi ui;

	public MenuPopAdapter(JobListUi ui, Context context, ArrayList items, String selectedValue) {
		super();
		this.ui = ui;
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.selectedValue = selectedValue;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is ignored, so no row carries an old
		// highlight.
		convertView = inflater.inflate(R.layout.menu_pop_lv_items, null);
		TextView textView = (TextView) convertView.findViewById(R.id.text);
		textView.setText((CharSequence) items.get(position));
		
		// selectedValue holds the filter key. For condition1Key, lastId becomes jobNameIndex, for
		// example 2, and only row 2 gets the grey background.
		if (ui.condition1Key.equals(selectedValue)) {
			ui.lastId = ui.jobNameIndex;
		}
		if (ui.condition2Key.equals(selectedValue)) {
			ui.lastId = ui.salaryIndex;
		}
		
		if (ui.lastId == position) {
			convertView.setBackgroundResource(R.color.lv_selected_lgray);
		}
		return convertView;
	}

}
