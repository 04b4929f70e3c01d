/*
 * Opens the exchange-deadline page with the exchange time currently shown, under the key
 * "exchangeTime". Request code 3 separates its result from the start (1) and end (2) pickers.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class ExchangeTimeClickListener implements View.OnClickListener
{
	final PraiseUi ui;
	
	ExchangeTimeClickListener(PraiseUi praiseUi)
	{
		ui = praiseUi;
	}

	@Override
	public void onClick(View v)
	{
		PraiseUi owner = ui;
		
		String exchangeTime = owner.exchangeTimeValue.getText().toString();
		
		// 跳转到设定兑换截止时间页面
		Bundle intentArgs = new Bundle();
		intentArgs.putString("exchangeTime", exchangeTime);
		owner.openPageForResult(CouponExchangeTimeUi.class, intentArgs, 3);
	}
}
