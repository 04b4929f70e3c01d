/*
 * Opens the photo viewer when a photo on the building-info screen is tapped.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

/**
 * 图片点击事件
 */
class PhotoClickListener implements View.OnClickListener {
	
	final NewBuildInfoUi ui;
	/**
	 * Each photo gets its own listener, so the path and indicator position are fixed at
	 * construction and sent as "picpath" and "indicator_pos".
	 */
	private final String picPath;
	private final int indicatorPos;
	
	PhotoClickListener(NewBuildInfoUi ui, String picPath, int indicatorPos) {
		this.ui = ui;
		this.picPath = picPath;
		this.indicatorPos = indicatorPos;
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("picpath", picPath);
		bundle.putInt("indicator_pos", indicatorPos);
		// 点击图片后，打开PhotoViewUi
		ui.openPage(PhotoViewUi.class, bundle);
	}
	
}
