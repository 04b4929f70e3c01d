/*
 * Runnable that cancels any ongoing vibration on ShakeExchangeUi's vibrator when run.
 */
package com.lw.xiaocheng.ui;

class ShakeExchangeCancelTask implements Runnable {
	
	final ShakeExchangeUi ui;
	
	ShakeExchangeCancelTask(ShakeExchangeUi ui) {
		
		this.ui = ui;
	}

	@Override
	public void run() {
		
		//停止震动
		ui.vibrator.cancel();

	}
}
