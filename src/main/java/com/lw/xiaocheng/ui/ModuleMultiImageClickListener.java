/*
 * Handles taps on the third grid cell, the one that may show the count badge. It opens PhotoViewUi
 * just as a plain cell does, with all paths under "picpath" and the index under "indicator_pos".
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class ModuleMultiImageClickListener implements View.OnClickListener {
	private final int position;
	final ModuleImageAdapter adapter;

	ModuleMultiImageClickListener(ModuleImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Bundle bd = new Bundle();
		bd.putString("picpath", adapter.picPath);
		bd.putInt("indicator_pos", position);
		adapter.owner.openPage(PhotoViewUi.class, bd);
	}

}
