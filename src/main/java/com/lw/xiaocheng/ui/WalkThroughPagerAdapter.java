/*
 * Pager adapter over a fixed list of prebuilt views. Each page's key object is its view, so
 * isViewFromObject is an identity check, and a null list gives zero pages. It uses the
 * View-container overloads and casts the container to ViewPager.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class WalkThroughPagerAdapter extends android.support.v4.view.PagerAdapter {
	final WalkThoughUi walkThroughUi;
	private ArrayList<View> views;

	public WalkThroughPagerAdapter(WalkThoughUi walkThroughUi,
			ArrayList<View> mViewList) {
		this.walkThroughUi = walkThroughUi;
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
