/*
 * Updates the registration screen's code button while an SMS code wait runs: ticks show the whole
 * seconds remaining, and finishing restores the label and clickability.
 */
package com.lw.xiaocheng.ui;

import android.os.CountDownTimer;

class RegisterCodeCountDownTimer extends CountDownTimer {

    final MyLoginNewUserRegisterUi registerUi;

    public RegisterCodeCountDownTimer(MyLoginNewUserRegisterUi registerUi, long millisInFuture,
                                      long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.registerUi = registerUi;
    }

    @Override
    public void onFinish() {
        registerUi.getCodeButton.setText("获取验证码");
        registerUi.getCodeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished / 1000 truncates, so 12900 ms shows 12s.
        registerUi.getCodeButton.setText("请等待" + millisUntilFinished / 1000 + "s");
    }
}
