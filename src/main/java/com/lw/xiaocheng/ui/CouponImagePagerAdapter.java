/*
 * Pager adapter over a fixed list of prebuilt views: each page shows the view at its position,
 * adding it to the ViewPager when instantiated and removing it when destroyed.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class CouponImagePagerAdapter extends PagerAdapter {

	final CouponCommentListUi ui;

	public CouponImagePagerAdapter(CouponCommentListUi ui, ArrayList views) {
		this.ui = ui;
		this.views = views;
	}

	private ArrayList views;

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		if (this.views != null) {
			return this.views.size();
		}
		return 0;
	}

	@Override
	public Object instantiateItem(View v, int position) {
		((ViewPager) v).addView((View) this.views.get(position), 0);
		return this.views.get(position);
	}

	@Override
	public void destroyItem(View v, int position, Object arg2) {
		((ViewPager) v).removeView((View) this.views.get(position));
	}

	@Override
	public boolean isViewFromObject(View v, Object arg1) {
		// Holds because instantiateItem returns the view itself as the page key.
		return (v == arg1);
	}

}
