/*
 * Back button handler for the praise form; a click closes the screen through closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class PraiseUiClickListener implements View.OnClickListener
{
	final PraiseUi ui;
	
	PraiseUiClickListener(PraiseUi praiseUi)
	{
		ui = praiseUi;
	}

	@Override
	public void onClick(View v)
	{
		// 返回
		ui.closeSelf();
	}
}
