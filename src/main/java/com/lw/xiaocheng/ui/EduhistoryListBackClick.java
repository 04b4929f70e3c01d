/*
 * Back button handler for the education-history list: it calls closeSelf on the owning
 * EduhistoryListUi.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class EduhistoryListBackClick implements View.OnClickListener{
	final EduhistoryListUi owner;

	EduhistoryListBackClick(EduhistoryListUi mainUi)
	{
		owner=mainUi;
	}
	@Override
	public void onClick(View v) {
		owner.closeSelf();
	}
}
