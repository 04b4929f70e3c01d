/*
 * Holds a grid cell's icon and label views; HouseGridAdapter2 stores it as the cell's tag so that
 * recycled cells skip findViewById.
 */
package com.lw.xiaocheng.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class HouseViewHolder {
	
	ImageView image;
	
	TextView text;

	final HouseGridAdapter2 adapter;

	HouseViewHolder(HouseGridAdapter2 adapter) {
		this.adapter = adapter;
	}
	
}
