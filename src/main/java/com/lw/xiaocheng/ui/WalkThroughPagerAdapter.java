package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class WalkThroughPagerAdapter extends android.support.v4.view.ae {
	final WalkThoughUi walkThroughUi;
	private ArrayList<View> views;

	public WalkThroughPagerAdapter(WalkThoughUi walkThroughUi,
			ArrayList<View> mViewList) {
		this.walkThroughUi = walkThroughUi;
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
