/*
 * Opens PhotoListUi for a result with an empty bundle and request code 102, so ModuleUi can tell
 * which page is replying.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class AddPhotoClickListener implements View.OnClickListener {
	final ModuleUi owner;

	AddPhotoClickListener(ModuleUi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Bundle bd = new Bundle();

		owner.openPageForResult(PhotoListUi.class, bd, 102);
	}
}
