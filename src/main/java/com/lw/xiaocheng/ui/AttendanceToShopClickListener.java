/*
 * Click handler that asks its attendance screen owner to open the shop screen through
 * openPageAndFinish.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class AttendanceToShopClickListener implements View.OnClickListener{
	final AttendanceUi owner;

	AttendanceToShopClickListener(AttendanceUi attendanceUi) {
		this.owner = attendanceUi;
	}
	
	@Override
	public void onClick(View arg0) {
		owner.openPageAndFinish(XiaoChengShopUi.class);
	}
	
}
