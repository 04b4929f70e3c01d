/*
 * Close button handler for the submit message screen; a click only calls closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class RenZhengSubmitMsgClickListener implements View.OnClickListener
{
	final RenZhengSubmitMsgUi ui;
	
	RenZhengSubmitMsgClickListener(RenZhengSubmitMsgUi renZhengSubmitMsgUi)
	{
		ui = renZhengSubmitMsgUi;
	}

	@Override
	public void onClick(View v)
	{
		// 用户直接单击“关闭”
        ui.closeSelf();
	}
}
