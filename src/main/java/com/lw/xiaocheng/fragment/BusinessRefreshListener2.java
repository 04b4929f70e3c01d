/*
 * Turns pull gestures into coupon requests on FragmentBusiness, and both callbacks clear
 * couponFirstLoad first. A refresh sets refreshing and asks from the start, while loading more
 * clears refreshing and continues from the id of the last loaded coupon.
 */
package com.lw.xiaocheng.fragment;

import com.lw.xiaocheng.model.CouponList;
import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

class BusinessRefreshListener2 implements PullRefreshListener {

	final FragmentBusiness fragment;

	BusinessRefreshListener2(FragmentBusiness fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullRefreshLayout refreshLayout) {
		// A refresh asks again from the start: an empty search key and start id "1".
		fragment.couponFirstLoad = false;
		fragment.refreshing = true;
		fragment.loadCouponList("", "1");
	}

	@Override
	public void onLoadMore(PullRefreshLayout refreshLayout) {
		fragment.couponFirstLoad = false;
		fragment.refreshing = false;

		String nextId;
		// When nothing has been loaded yet, load-more sends an empty id instead of a coupon id.
		if (fragment.couponList.size() > 0) {
			CouponList coupon = (CouponList) fragment.couponList.getLast();
			nextId = coupon.getId();
		} else
			nextId = "";

		fragment.loadCouponList("", nextId);

	}

}
