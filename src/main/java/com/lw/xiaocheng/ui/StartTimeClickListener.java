/*
 * Opens the start-time page with the start time currently shown, under the key "startTime".
 * Request code 1 separates its result from the end (2) and exchange (3) pickers.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class StartTimeClickListener implements View.OnClickListener
{
	final PraiseUi ui;
	
	StartTimeClickListener(PraiseUi praiseUi)
	{
		ui = praiseUi;
	}

	@Override
	public void onClick(View v)
	{
		PraiseUi owner = ui;
		
		String startTime = owner.startTimeValue.getText().toString();
		
		// 跳转到设定开始时间页面
		Bundle intentArgs = new Bundle();
		intentArgs.putString("startTime", startTime);
		owner.openPageForResult(CouponStartTimeUi.class, intentArgs, 1);
	}
}
