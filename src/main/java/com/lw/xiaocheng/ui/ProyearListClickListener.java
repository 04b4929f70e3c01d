/*
 * Close button handler for the project-year list that calls closeSelf and sets no result itself.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class ProyearListClickListener implements View.OnClickListener
{
	final ProyearListUi ui;
	
	ProyearListClickListener(ProyearListUi proyearListUi)
	{
		ui = proyearListUi;
	}

	@Override
	public void onClick(View v)
	{
		// 用户直接单击“关闭”
        ui.closeSelf();
	}
}
