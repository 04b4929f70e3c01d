/*
 * Click handler that ends the check message screen by calling finish() directly rather than
 * closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class RenZhengCheckCloseListener implements View.OnClickListener
{
	final RenZhengCheckMsgUi ui;
	
	RenZhengCheckCloseListener(RenZhengCheckMsgUi renZhengCheckMsgUi)
	{
		ui = renZhengCheckMsgUi;
	}
	
	@Override
	public void onClick(View v)
	{
		ui.finish();
	}
}
