/*
 * Confirm button handler for the submit message screen that does the same as its close button and
 * calls only closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class RenZhengSubmitMsgConfirmListener implements View.OnClickListener
{
	final RenZhengSubmitMsgUi ui;
	
	RenZhengSubmitMsgConfirmListener(RenZhengSubmitMsgUi renZhengSubmitMsgUi)
	{
		ui = renZhengSubmitMsgUi;
	}

	@Override
	public void onClick(View v)
	{		
		// 用户直接单击“确定”，返回上一页面
        ui.closeSelf();
	}
}
