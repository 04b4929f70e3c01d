/*
 * Keeps the reset screen's code button disabled with a seconds-left label until the countdown
 * ends, then restores the label and makes the button clickable again.
 */
package com.lw.xiaocheng.ui;

import android.os.CountDownTimer;

class ResetPasswordCodeCountDownTimer extends CountDownTimer {

    final MyLoginResetPasswordUi resetPasswordUi;

    public ResetPasswordCodeCountDownTimer(MyLoginResetPasswordUi passwordUi, long millisInFuture,
                                           long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.resetPasswordUi = passwordUi;
    }

    @Override
    public void onFinish() {
        resetPasswordUi.getCodeButton.setText("获取验证码");
        resetPasswordUi.getCodeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds come from integer division: 3700 ms left reads 3s.
        resetPasswordUi.getCodeButton.setText("请等待" + millisUntilFinished / 1000 + "s");
    }
}
