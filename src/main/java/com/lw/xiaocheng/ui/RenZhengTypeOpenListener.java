/*
 * Click handler that opens RenzhengTypeUi and ends the check message screen in one
 * openPageAndFinish call.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class RenZhengTypeOpenListener implements View.OnClickListener
{
	final RenZhengCheckMsgUi ui;
	
	RenZhengTypeOpenListener(RenZhengCheckMsgUi renZhengCheckMsgUi)
	{
		ui = renZhengCheckMsgUi;
	}
	
	@Override
	public void onClick(View v)
	{
		ui.openPageAndFinish(RenzhengTypeUi.class);
	}
}
