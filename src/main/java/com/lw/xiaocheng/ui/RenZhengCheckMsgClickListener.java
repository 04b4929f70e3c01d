/*
 * Click handler that closes the check message screen through closeSelf; the close listener calls
 * finish() instead.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class RenZhengCheckMsgClickListener implements View.OnClickListener
{
	final RenZhengCheckMsgUi ui;
	
	RenZhengCheckMsgClickListener(RenZhengCheckMsgUi renZhengCheckMsgUi)
	{
		ui = renZhengCheckMsgUi;
	}

	@Override
	public void onClick(View v)
	{		
		ui.closeSelf();
	}
}
