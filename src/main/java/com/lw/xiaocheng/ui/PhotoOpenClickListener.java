/*
 * Click listener bound to one picture. It opens PhotoViewUi with that picture's path and index,
 * passed as "picpath" and "indicator_pos".
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class PhotoOpenClickListener implements View.OnClickListener {

	final ActionInfoUi ui;
	/**
	 * The path and index are fixed when the listener is made, so each picture needs its own
	 * listener instance.
	 */
	private final String picPath;
	private final int position;
	
	PhotoOpenClickListener(final ActionInfoUi ui, final String picPath, final int position) {
		this.ui=ui;
		this.picPath=picPath;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		Bundle bd = new Bundle();
		bd.putString("picpath", picPath);
		bd.putInt("indicator_pos", position);
		ui.openPage(PhotoViewUi.class, bd);
	}
}
