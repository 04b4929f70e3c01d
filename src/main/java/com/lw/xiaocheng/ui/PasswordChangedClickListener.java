/*
 * Handles the change-password screen: back finishes the activity, and the change button validates
 * both entries before posting the screen's phone and the new password to "/Customer/changePWD"
 * with request code 1023.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;

class PasswordChangedClickListener implements View.OnClickListener {

    final MyPasswordChangedUi passwordChangedUi;

    PasswordChangedClickListener(MyPasswordChangedUi ui) {
        this.passwordChangedUi = ui;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_top_back:
                passwordChangedUi.finish();

                break;
            case R.id.btn_change_password:
                // Both texts are stored on the screen's fields before validation, so those fields
                // hold the latest entries even when a check fails.
                passwordChangedUi.newPassword = passwordChangedUi.newPasswordEdit.getText().toString();
                passwordChangedUi.confirmPassword = passwordChangedUi.confirmPasswordEdit.getText().toString();

                // Checks run in order, stopping at the first failure with a toast: new password
                // empty or invalid, confirmation empty or invalid, then a mismatch. For example
                // "abc123" and "abc124" get past the earlier checks only if isValidPassword
                // accepts both, and then fail the equality check.
                if ((passwordChangedUi.newPassword == null) || (passwordChangedUi.newPassword.length() <= 0)) {
                    passwordChangedUi.showToast("请输入密码");
                    return;
                }

                if (!StringUtils.isValidPassword(passwordChangedUi.newPassword)) {
                    passwordChangedUi.showToast(passwordChangedUi.getContext().getResources()
                            .getString(R.string.txt_wrongpassworddes_txt));
                    return;
                }

                if ((passwordChangedUi.confirmPassword == null) || (passwordChangedUi.confirmPassword.length() <= 0)) {
                    passwordChangedUi.showToast("请再次输入密码");
                    return;
                }

                if (!StringUtils.isValidPassword(passwordChangedUi.confirmPassword)) {
                    passwordChangedUi.showToast(passwordChangedUi.getContext().getResources()
                            .getString(R.string.txt_wrongpassworddes_txt));
                    return;
                }

                if (!passwordChangedUi.newPassword.equals(passwordChangedUi.confirmPassword)) {
                    passwordChangedUi.showToast("两次输入密码不一致，请重新输入");
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                // The phone comes from the screen's phone field, not from any entry typed on this
                // screen.
                params.put("phonenum", passwordChangedUi.phone);
                params.put("password", passwordChangedUi.newPassword);
                passwordChangedUi.requestWithMap(1023, "/Customer/changePWD", params);

                break;
        }
    }
}
