/*
 * When a plain grid thumbnail is tapped, opens PhotoViewUi with all of the row's picture paths
 * under "picpath" and the tapped cell's index under "indicator_pos".
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class ModuleImageClickListener implements View.OnClickListener {
	private final int position;
	final ModuleImageAdapter adapter;

	ModuleImageClickListener(ModuleImageAdapter adapter, int position) {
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
