/*
 * Click handler for one praise photo that opens `PhotoViewUi` with that photo's path and position.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class PraisePhotoClickListener implements OnClickListener{
	final PraiseInfoUi owner;
	/**
	 * Path and position are fixed when the listener is built, so each photo view needs its own
	 * listener.
	 */
	private final String picPath;
	private final int position;
	PraisePhotoClickListener(PraiseInfoUi _ui,String picPath,int position){
		owner=_ui;
		this.picPath=picPath;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		Bundle extras=new Bundle();
		extras.putString("picpath", picPath);
		// Passed as `indicator_pos` so the viewer can start at this photo.
		extras.putInt("indicator_pos", position);
		owner.openPage(PhotoViewUi.class,extras);
	}
}
