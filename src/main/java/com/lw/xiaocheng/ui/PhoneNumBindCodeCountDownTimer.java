/*
 * Drives the wait label on the binding screen's code button: each tick shows the whole seconds
 * left, and finishing restores the label and makes the button clickable again.
 */
package com.lw.xiaocheng.ui;

import android.os.CountDownTimer;

class PhoneNumBindCodeCountDownTimer extends CountDownTimer {

    final MyPhoneNumBindUi phoneNumBindUi;

    public PhoneNumBindCodeCountDownTimer(MyPhoneNumBindUi ui, long millisInFuture,
                                          long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.phoneNumBindUi = ui;
    }

    @Override
    public void onFinish() {
        phoneNumBindUi.getCodeButton.setText("获取验证码");
        phoneNumBindUi.getCodeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, e.g. 45300 ms left shows 45s.
        phoneNumBindUi.getCodeButton.setText("请等待" + millisUntilFinished / 1000 + "s");
    }
}
