/*
 * Item clicks on FragmentMy's grid, by position. 0 opens attendance, 1 the shop and 3 the phone
 * page. 2 opens the cash card page; it alone needs a login and passes the fragment's nowTime as
 * "servertime". Other positions do nothing.
 */
package com.lw.xiaocheng.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.ui.AttendanceUi;
import com.lw.xiaocheng.ui.MyCashCard;
import com.lw.xiaocheng.ui.MyLogInUi;
import com.lw.xiaocheng.ui.PhoneUi;
import com.lw.xiaocheng.ui.XiaoChengShopUi;

class MyItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final FragmentMy fragment;

	MyItemClickListener(FragmentMy fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		switch (position) {
		case 0:
			this.fragment.mainActivity.openPage(AttendanceUi.class);
			break;
		case 1:
			this.fragment.mainActivity.openPage(XiaoChengShopUi.class);
			break;
		case 2:
			if (!this.fragment.mainActivity.getCustomer().isLogin())
			{
				this.fragment.mainActivity.openPage(MyLogInUi.class);

				// Returning here skips the cash card page, so a logged-out user only lands on
				// login.
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putString("servertime", this.fragment.nowTime);
			this.fragment.mainActivity.openPage(MyCashCard.class, bundle);
			break;
		case 3:
			this.fragment.mainActivity.openPage(PhoneUi.class);
			break;
		}
	}
}
