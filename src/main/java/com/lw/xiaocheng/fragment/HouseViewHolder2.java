/*
 * Holds a grid cell's image and label views for HouseAdapter, kept as the cell view's tag.
 */
package com.lw.xiaocheng.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class HouseViewHolder2 {
	ImageView image;
	TextView label;
	
	final HouseAdapter adapter;

	HouseViewHolder2(HouseAdapter adapter) {
		this.adapter = adapter;
	}
}
