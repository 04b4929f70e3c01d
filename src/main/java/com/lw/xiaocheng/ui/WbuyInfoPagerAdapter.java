package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class WbuyInfoPagerAdapter extends android.support.v4.view.ae {
	final WbuyInfoUi wbuyInfoUi;
	private ArrayList<View> views;

	public WbuyInfoPagerAdapter(WbuyInfoUi wbuyInfoUi,
			ArrayList<View> mViewList) {
		this.wbuyInfoUi = wbuyInfoUi;
		this.views = mViewList;
	}

	@Override
	public int a() {
		return views != null ? views.size() : 0;
	}

	@Override
	public boolean a(View view, Object object) {
		return view == object;
	}

	@Override
	public void a(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public Object a(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		return views.get(position);
	}
}
