/*
 * Dispatches clicks on the profile settings screen by view id: back closes the screen, each row
 * opens its own page, some with a result request code, and the quit button shows a logout
 * confirmation whose buttons are MyInfoLogoutConfirmListener and MyInfoLogoutCancelListener. Ids
 * not listed are ignored.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

import com.lw.xiaocheng.R;

class MyInfoSettingClickListener implements View.OnClickListener {

    final MyInfoSettingUi settingUi;

    MyInfoSettingClickListener(MyInfoSettingUi ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_back:
                settingUi.closeSelf();

                break;
            case R.id.user_logo: {
                settingUi.openPage(ShowLogoUi.class);
            }
            break;
            case R.id.rl_myphoto:
                Bundle picSelectBundle = new Bundle();
                // Request codes 300, 100 and 200 differ so the settings screen can tell which page
                // returned a result.
                settingUi.openPageForResult(PicSelectListUi.class, picSelectBundle, 300);

                break;
            case R.id.rl_mynick: {
                Bundle nickSettingBundle = new Bundle();
                nickSettingBundle.putString("from", "MyInfoSettingUi");
                nickSettingBundle.putString("mynick", settingUi.nickView.getText().toString());
                settingUi.openPageForResult(MyNickSettingUi.class, nickSettingBundle, 100);
            }
            break;
            case R.id.rl_phonebind: {
                // Uid and isactive must be decimal integer strings, since parseInt throws
                // otherwise. The change-number page opens only when uid is above 0, isactive is 1
                // and account1 is non-empty; for example uid "25" with isactive "0" falls through
                // to the bind page.
                int cid = Integer.parseInt(MyInfoSettingUi.currentCustomer.getUid());
                int status = Integer.parseInt(MyInfoSettingUi.currentCustomer.getIsactive());
                String account = MyInfoSettingUi.currentCustomer.getAccount1();
                if ((cid > 0) && (status == 1) && (!account.equals(""))) {
                    Bundle myPhoneChangeBundle = new Bundle();
                    myPhoneChangeBundle.putString("phone", MyInfoSettingUi.currentCustomer.getAccount1());
                    settingUi.openPageForResult(MyChangePhoneNumUi.class, myPhoneChangeBundle, 200);
                } else {
                    settingUi.openPage(MyPhoneNumBindUi.class);
                }

            }
            break;
            case R.id.rl_vendorbind:
                settingUi.openPage(MyVendorBindUi.class);

                break;
            case R.id.rl_modifypassword:
                Bundle bundle = new Bundle();
                bundle.putString("phone", MyInfoSettingUi.currentCustomer.getAccount1());
                settingUi.openPage(MyPasswordChangedUi.class, bundle);

                break;
            case R.id.btn_quit:
                // The screen's single builder is reconfigured on every tap, so each dialog shown
                // gets fresh listeners bound to this instance.
                settingUi.dialogBuilder.setTitle("退出登录")
                        .setMessage("确定要退出登录么?")
                        .setPositiveButton("确定", new MyInfoLogoutConfirmListener(this))
                        .setNegativeButton("取消", new MyInfoLogoutCancelListener(this));
                settingUi.dialogBuilder.create().show();

                break;
        }
    }
}
