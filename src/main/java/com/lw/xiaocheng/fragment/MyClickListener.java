/*
 * A single click handler for FragmentMy's views, choosing by view id. It opens the profile, login,
 * share, settings or verification pages, posts a redeem code to the server, or opens the phone
 * dialer with the fragment's contact number. The signed-in customer is read from the main activity
 * on each click.
 */
package com.lw.xiaocheng.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.ui.MerMgrUi;
import com.lw.xiaocheng.ui.MyInfoSettingUi;
import com.lw.xiaocheng.ui.MyLogInUi;
import com.lw.xiaocheng.ui.MySettingUi;
import com.lw.xiaocheng.ui.RenZhengCheckMsgUi;
import com.lw.xiaocheng.ui.RenZhengSubmitMsgUi;
import com.lw.xiaocheng.ui.RenzhengTypeUi;
import com.lw.xiaocheng.ui.XiaochengQRCodeUi;

import java.util.HashMap;

class MyClickListener implements android.view.View.OnClickListener {
	final FragmentMy fragment;

	MyClickListener(FragmentMy fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		HashMap mPostParams;
		switch (v.getId()) {
		case R.id.rl_userinfo: 
			this.fragment.mainActivity.openPage(MyInfoSettingUi.class);
			break;
		case R.id.rl_welcome: //登录
			this.fragment.mainActivity.openPage(MyLogInUi.class);
			break;
		// A code is sent only when the user is logged in, the customer type is 1 or 2 and the code
		// is exactly 10 characters long. Each failed check shows a toast and sends nothing.
		// Example: "12345" fails the length check.
		case R.id.btn_exchange: {
			if (!this.fragment.mainActivity.getCustomer().isLogin()) {
				this.fragment.mainActivity.showToast("请先登录晓城！");
				break;
			}
			Integer merchantType = Integer.valueOf(Integer.parseInt(this.fragment.mainActivity.getCustomer().getType()));

			if ((1 != merchantType.intValue()) && (2 != merchantType.intValue())) {
				this.fragment.mainActivity.showToast("您尚未通过商家认证！");
				break;
			}
			String cardNum = this.fragment.cardNumEdit.getText().toString();

			if (10 != cardNum.length()) {
				this.fragment.mainActivity.showToast("兑换码输入错误，请重新输入！");
			}
			else {
				mPostParams = new HashMap();
				mPostParams.put("site_id", this.fragment.encodeSiteId());
				mPostParams.put("customerid", this.fragment.mainActivity.getCustomer().getCid());
				mPostParams.put("code", cardNum);
				// The encoded site id, the customer id and the entered code are posted to
				// /Customerinfo/submitCode.
				this.fragment.mainActivity.requestWithMap(2033, "/Customerinfo/submitCode", mPostParams);
			}
			break;
		}
		case R.id.ll_recommendtofriends: //分享给朋友
			this.fragment.mainActivity.openPage(XiaochengQRCodeUi.class);
			break;

		case R.id.ll_renzheng: //认证
			if (!this.fragment.mainActivity.getCustomer().isLogin())
				this.fragment.mainActivity.openPage(MyLogInUi.class);
			else {
				Integer merchantType = Integer.valueOf(Integer.parseInt(this.fragment.mainActivity.getCustomer().getType()));
				Integer shopType = Integer.valueOf(Integer.parseInt(this.fragment.mainActivity.getCustomer().getIscheck()));
				// Type 0 is routed by ischeck: 0 opens the type choice, 1 the submit page, and 2
				// the check-message page with the fragment's checkMsg. Type 1 opens merchant
				// management and type 2 only shows a toast; other values do nothing.
				if (merchantType.intValue() == 0) {
					if (shopType.intValue() == 0)
						this.fragment.mainActivity.openPage(RenzhengTypeUi.class);
					else if (shopType.intValue() == 1)
						this.fragment.mainActivity.openPage(RenZhengSubmitMsgUi.class);
					else if (shopType.intValue() == 2) {
						Bundle mbundle = new Bundle();
						mbundle.putString("msg", this.fragment.checkMsg);
						this.fragment.mainActivity.openPage(RenZhengCheckMsgUi.class, mbundle);
					}
				} else if (merchantType.intValue() == 1)
					this.fragment.mainActivity.openPage(MerMgrUi.class);
				else if (merchantType.intValue() == 2)
					this.fragment.mainActivity.showToast("个人商业信息管理");
			}
			break;

		case R.id.ll_setting: //设置
			this.fragment.mainActivity.openPage(MySettingUi.class);
			break;
		case R.id.ll_callLinkTel: //点击电话呼叫
			Intent intent = new Intent();
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			intent.setAction(Intent.ACTION_DIAL);//操作判断是哪一种操作。
			intent.setData(Uri.parse("tel:"+this.fragment.linkNumText.getText()));
			this.fragment.startActivity(intent);
			break;
		}
	}
}
