/*
 * Serves a fixed list of page views to a ViewPager. instantiateItem adds the view for a position
 * and returns that same view as the page key, which is why isViewFromObject can compare by
 * identity. destroyItem removes the view for that position again.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class SecondhandInfoPagerAdapter extends PagerAdapter {

	final SecondhandInfoUi activity;
	
	public SecondhandInfoPagerAdapter(SecondhandInfoUi act, ArrayList list)
	{
		this.activity=act;
		pageViews=list;
	}
	
	private ArrayList pageViews;

	@Override
	public int getCount() {
		// A null list reports zero pages.
		return (pageViews != null) ? pageViews.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	
	@Override
	public Object instantiateItem(View arg0,int arg1) {

		((ViewPager) arg0).addView((View) pageViews.get(arg1), 0);
		return pageViews.get(arg1);
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView((View) pageViews.get(arg1));

	}
}
