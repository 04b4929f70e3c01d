/*
 * Pager adapter whose pages are ready-made views from the given list. Each page is added to the
 * ViewPager when it is instantiated and removed when it is destroyed, and the view itself serves
 * as the page key.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class ImagePagerAdapter extends PagerAdapter {
	final BlogEditUi ui;
	private ArrayList pages;

	public ImagePagerAdapter(BlogEditUi ui, ArrayList pages) {
		this.ui = ui;
		this.pages = pages;
	}

	@Override
	public int getCount() {		
		// A null list counts as zero pages.
		return (null != pages) ? pages.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position), 0);
		return this.pages.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The identity check works because instantiateItem returns the same view it added.
		return (view == (object));
	}

}
