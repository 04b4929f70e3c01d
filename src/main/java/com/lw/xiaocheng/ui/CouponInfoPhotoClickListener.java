/*
 * Each instance keeps one picture path and indicator position from construction, and a tap opens
 * the photo viewer page with both in a Bundle under picpath and indicator_pos.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class CouponInfoPhotoClickListener implements OnClickListener {
	final CouponInfoUi ui;

	CouponInfoPhotoClickListener(CouponInfoUi ui, String picpath,
			int indicator_pos) {
		this.ui = ui;
		this.picPath = picpath;
		this.indicatorPos = indicator_pos;
	}

	private final String picPath;

	private final int indicatorPos;

	@Override
	public void onClick(View v) {

		Bundle bundle = new Bundle();
		bundle.putString("picpath", this.picPath);
		bundle.putInt("indicator_pos", this.indicatorPos);
		this.ui.openPage(PhotoViewUi.class, bundle);
	}

}
