/*
 * When the title area is tapped, switches the title indicator icon and opens PopWindowActivity for
 * a result with an empty bundle and request code 1.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

import com.lw.xiaocheng.R;

class PopWindowClickListener implements View.OnClickListener {
	final ModuleUi owner;

	PopWindowClickListener(ModuleUi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		owner.titleIndicator.setImageResource(R.drawable.module_list_show);
		Bundle bundle = new Bundle();
		owner.openPageForResult(PopWindowActivity.class, bundle, 1);
	}
}
