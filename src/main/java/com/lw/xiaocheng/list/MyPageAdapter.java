/*
 * Pages a fixed list of prebuilt views in a ViewPager, and each page object is the View itself, so
 * isViewFromObject compares identity. instantiateItem adds the view at index 0 of the pager,
 * destroyItem removes it again, and a null list gives zero pages.
 */
package com.lw.xiaocheng.list;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class MyPageAdapter extends PagerAdapter{

	private ArrayList views = null;
	   
	public MyPageAdapter(ArrayList views) {
	    this.views = views;
	}
	   
	@Override
	public int getCount() {
	    return (views == null)?0:views.size();
	}
	   
	@Override
	public Object instantiateItem(View container, int position) {
	    ((ViewPager)container).addView((View) views.get(position),0);
	    
	    return views.get(position);
	}
	   
	@Override
	public void destroyItem(View container, int position, Object object) {
	    ((ViewPager) container).removeView((View) views.get(position));
	}
	
	@Override
	public boolean isViewFromObject(View view, Object obj) {
	    return view == obj;
	}
}
