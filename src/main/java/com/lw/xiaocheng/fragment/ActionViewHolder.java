/*
 * Caches the five child views of one action row, so ActionListAdapter.getView looks them up once
 * per inflated view and reuses them through its tag.
 */
package com.lw.xiaocheng.fragment;

import android.widget.ImageView;
import android.widget.TextView;

public final class ActionViewHolder {

	ImageView image;

	TextView title;

	TextView time;

	TextView address;

	TextView status;

	final ActionListAdapter adapter;

	public ActionViewHolder(ActionListAdapter adapter) {
		this.adapter = adapter;
	}

}
