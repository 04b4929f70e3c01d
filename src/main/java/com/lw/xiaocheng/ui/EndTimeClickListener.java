/*
 * Opens the end-time page with the end time currently shown, under the key "endTime". Request code
 * 2 separates its result from the start (1) and exchange (3) pickers.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class EndTimeClickListener implements View.OnClickListener
{
	final PraiseUi ui;
	
	EndTimeClickListener(PraiseUi praiseUi)
	{
		ui = praiseUi;
	}

	@Override
	public void onClick(View v)
	{
		PraiseUi owner = ui;
		
		String endTime = owner.endTimeValue.getText().toString();
		
		// 跳转到设定截止时间页面
		Bundle intentArgs = new Bundle();
		intentArgs.putString("endTime", endTime);
		owner.openPageForResult(CouponEndTimeUi.class, intentArgs, 2);
	}
}
