/*
 * Click listener that finishes the attendance screen by calling closeSelf on the AttendanceUi it
 * was built with.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

/*
 * 返回按钮的点击监听器
 */
class AttendanceFinishClickListener implements View.OnClickListener {
	final AttendanceUi attendanceUi;
	
	AttendanceFinishClickListener(AttendanceUi ui) {
		attendanceUi = ui;
	}
	@Override
	public void onClick(View v) {
		attendanceUi.closeSelf();
	}
}
