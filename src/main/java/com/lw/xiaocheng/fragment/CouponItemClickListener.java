/*
 * Opens CouponInfoUi for a tapped coupon row, passing the coupon's id as "infoId" and its customer
 * id as "creatUserId". The tapped position indexes couponList directly, so the list view must show
 * that list in the same order, with no header rows shifting positions.
 */
package com.lw.xiaocheng.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.CouponList;
import com.lw.xiaocheng.ui.CouponInfoUi;

class CouponItemClickListener implements AdapterView.OnItemClickListener {

	final FragmentBusiness fragment;

	CouponItemClickListener(FragmentBusiness fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CouponList coupon = (CouponList) fragment.couponList.get(position);
		String infoId = coupon.getId();
		String creatUserId = coupon.getCustomerid();

		Bundle b = new Bundle();
		b.putString("infoId", infoId);
		b.putString("creatUserId", creatUserId);

		fragment.activity.openPage(CouponInfoUi.class, b);
	}

}
