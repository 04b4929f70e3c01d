/*
 * Pager adapter over a fixed list of prebuilt views for WbuyInfoUi. Each page's key object is its
 * view, checked by identity, and a null list gives zero pages. The container is cast to ViewPager.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class WbuyInfoPagerAdapter extends android.support.v4.view.PagerAdapter {
	final WbuyInfoUi wbuyInfoUi;
	private ArrayList<View> views;

	public WbuyInfoPagerAdapter(WbuyInfoUi wbuyInfoUi,
			ArrayList<View> mViewList) {
		this.wbuyInfoUi = wbuyInfoUi;
		this.views = mViewList;
	}

	@Override
	public int getCount() {
		return views != null ? views.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		return views.get(position);
	}
}
