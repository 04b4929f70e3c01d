/*
 * Grid adapter for the share popup that pairs each label with the icon at the same index. Item
 * count comes from labels alone, so icons must be at least as long as labels. The click listener
 * acts on positions, so the order of the labels defines the menu.
 */
package com.lw.xiaocheng.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;

class ShareItemAdapter extends BaseAdapter {
	final BaseUi ui;
	
	public ShareItemAdapter(BaseUi ui, Context context, String[] labels, int[] icons) {
		this.ui = ui;
		this.context = context;
		this.labels = labels;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position; no separate item ids exist.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Every call inflates a new row; the convertView passed in is not reused.
		convertView = LayoutInflater.from(context).inflate(R.layout.blogshareitems, null);
		ImageView logo = (ImageView)convertView.findViewById(R.id.icon);
		TextView title = (TextView) convertView.findViewById(R.id.text);
		
		logo.setImageResource(icons[position]);
		title.setText(labels[position]);
		
		return convertView;
	}
	
	private Context context;
	private String[] labels;
	private int[] icons;
}
