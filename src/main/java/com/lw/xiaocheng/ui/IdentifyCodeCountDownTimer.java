/*
 * Drives the verification-code button's lockout: each tick shows the whole seconds left, and the
 * finish restores the label and re-enables the button.
 */
package com.lw.xiaocheng.ui;

import android.os.CountDownTimer;

class IdentifyCodeCountDownTimer extends CountDownTimer {
	/*实例变量*/
	final MyChangePhoneNumUi ui;

	public IdentifyCodeCountDownTimer(MyChangePhoneNumUi ui, long millisInFuture, long countDownInterval){
		super(millisInFuture, countDownInterval);
		this.ui = ui;
	}

	@Override
	public void onFinish() {
		ui.getCodeButton.setText("获取验证码");
		ui.getCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 89500 ms left shows as 89s.
		ui.getCodeButton.setText("请等待"+millisUntilFinished / 1000+"s");
	}
}
