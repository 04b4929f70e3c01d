/*
 * Opens PhotoViewUi when the count-badged cell is tapped, passing the whole comma-separated list
 * as "picpath" and this cell's position as "indicator_pos", the same extras BlogImageClickListener
 * sends.
 */
package com.lw.xiaocheng.fragment;

import android.os.Bundle;
import android.view.View;

import com.lw.xiaocheng.ui.PhotoViewUi;

class MultiImageClickListener implements View.OnClickListener {

	private final int position;
	final BlogImageAdapter adapter;

	MultiImageClickListener(BlogImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		Bundle bundle2 = new Bundle();
		bundle2.putString("picpath", adapter.imageList);
		bundle2.putInt("indicator_pos", position);
		adapter.fragment.activity.openPage(PhotoViewUi.class,
				bundle2);
	}

}
