/*
 * Pages a list of prebuilt views in a ViewPager. Each page's key object is the view itself, so
 * isViewFromObject compares by identity. Pages are added to and removed from the container by
 * their position in the list.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class ViewListPagerAdapter extends PagerAdapter {
	/*实例变量*/
	private ArrayList views;
	final ModuleUi ui;

	public ViewListPagerAdapter(ModuleUi ui, ArrayList views) {
		this.ui = ui;
		this.views = views;
		
	}

	@Override
	public int getCount() {
		// A null list means no pages.
		return views != null ? views.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView((View)views.get(position), 0);

		return views.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View)views.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
