/*
 * Routes clicks on the action detail page by view id, reading all state from the shared
 * ActionInfoUi. Share opens SharedActivity with the action title. The head-count row opens
 * ActionApplicantListUi for ui.infoId. The phone button opens the dialer. The join button checks
 * login and ui.statusCode before opening a UserInfoDialog, whose buttons are handled by
 * ActionInfoConfirmCallback.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.view.UserInfoDialog;

class ActionInfoClickListener implements View.OnClickListener {
	final ActionInfoUi ui;

	ActionInfoClickListener(ActionInfoUi ui) {
		this.ui = ui;
	}

	public void onClick(View v) {
		// A null view is ignored, and ids with no case fall to default and do nothing.
		if (v != null) {
			switch (v.getId()) {
			case R.id.main_top_share:
				Bundle bundle = new Bundle();
				bundle.putInt("share_type", 1);
				bundle.putString("share_detailInfo_title", ui.actionNameText
						.getText().toString());
				ui.openPage(SharedActivity.class, bundle);
				break;
			case R.id.img_top_back:
				if (!ui.fromPush) {
					ui.closeSelf();
				} else {
					Bundle bundle2 = new Bundle();
					bundle2.putInt("uitype", 0);
				}
				break;
			case R.id.ll_action_renci:
				Bundle bundle3 = new Bundle();
				bundle3.putString("infoId", ui.infoId);
				ui.openPage(ActionApplicantListUi.class, bundle3);
				break;
			case R.id.imgbtn_actiontel:
				Intent intent = new Intent();
				// ACTION_DIAL only fills the dialer with the number from linkTelText; the user
				// still has to place the call.
				intent.setAction(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:"
						+ ui.linkTelText.getText().toString()));
				ui.startActivity(intent);
				break;
			case R.id.tv_join:
				ui.showToast("\u7acb\u5373\u62a5\u540d\u5165\u53e3");
				LogUtils.d("ActionInfoUi", "00000000000000000");
				// A logged-out user is sent to MyLogInUi. statusCode 0 and 2 each only show a
				// toast, and any other value opens the sign-up form.
				if (ActionInfoUi.currentCustomer.isLogin()) {
					if (ui.statusCode == 0) {
						ui.showToast("\u62a5\u540d\u672a\u5f00\u59cb");
					} else if (ui.statusCode == 2) {
						ui.showToast("\u62a5\u540d\u5df2\u7ed3\u675f");
					} else {
						UserInfoDialog userinfoDialog = new UserInfoDialog(ui,
								"\u4e2a\u4eba\u4fe1\u606f", "\u7acb\u5373\u62a5\u540d");
						userinfoDialog.show();
						userinfoDialog.setCallback(new ActionInfoConfirmCallback(this,userinfoDialog));
					}
				} else {
					ui.openPage(MyLogInUi.class);
				}
				break;
			default:
				break;
			}
		}

	}
}
