/*
 * Opens PhotoViewUi for one picture, passing the path given at construction under the bundle key
 * "picpath".
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class PhotoClickListener3 implements View.OnClickListener {
	final WbuyInfoUi wbuyInfoUi;
	private final String picPath;

	PhotoClickListener3(WbuyInfoUi wbuyInfoUi, String picpath) {
		this.wbuyInfoUi = wbuyInfoUi;
		this.picPath = picpath;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("picpath", picPath);
		wbuyInfoUi.openPage(PhotoViewUi.class, bundle);
	}

}
