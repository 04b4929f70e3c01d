/*
 * Opens PhotoViewUi when a thumbnail is tapped. It passes the full comma-separated image list as
 * "picpath" and the tapped position as "indicator_pos", so the viewer starts at that image.
 */
package com.lw.xiaocheng.fragment;

import android.os.Bundle;
import android.view.View;

import com.lw.xiaocheng.ui.PhotoViewUi;

class BlogImageClickListener implements View.OnClickListener {

	private final int position;
	final BlogImageAdapter adapter;

	BlogImageClickListener(BlogImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("picpath", adapter.imageList);
		bundle.putInt("indicator_pos", position);
		adapter.fragment.activity.openPage(PhotoViewUi.class, bundle);
	}

}
