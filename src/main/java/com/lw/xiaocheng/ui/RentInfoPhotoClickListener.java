/*
 * Each instance holds one picture path and its index. A tap opens the photo viewer with that path,
 * and the index is passed as indicator_pos.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class RentInfoPhotoClickListener implements View.OnClickListener {
	final RentInfoUi infoUi;
	RentInfoPhotoClickListener(RentInfoUi ui, String s, int i) {
		infoUi = ui;
		picPath = s;
		picIndex = i;
	}

	public void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("picpath", picPath);
		bundle.putInt("indicator_pos", picIndex);
		infoUi.openPage(PhotoViewUi.class, bundle);
	}

	private final String picPath;
	private final int picIndex;
}
