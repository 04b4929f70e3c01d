/*
 * Pager adapter whose pages are the view objects in `pages`. It adds and removes those views on
 * the `ViewPager` as pages come and go. `setPages` swaps in a new list and recomputes `count`.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class PhotoPagerAdapter extends PagerAdapter{
	final PhotoUi owner;
	/**
	 * Each element must be a `View`; the same object serves as the page key and the page view.
	 */
	private ArrayList pages = null;
	/**
	 * Cached size of `pages`; it is 0 when `pages` is null and stays stale until `setPages` runs.
	 */
	private int count;
	
	public PhotoPagerAdapter(PhotoUi _ui,ArrayList pages){
		super();
		owner=_ui;
		this.pages = pages;	
		this.count = pages == null ? 0 : pages.size(); 
	}
	
	@Override
	public void destroyItem(View value, int position, Object obj) {
		((ViewPager)value).removeView((View)pages.get(position%count));
	} 
	@Override
	public void finishUpdate(View arg0) {
	}
	@Override
	public int getCount() {
		return this.count;
	}
	@Override
	public int getItemPosition(Object object) {
        // Treats every page as changed, so after `notifyDataSetChanged` the pager destroys and
        // re-creates all pages.
        return POSITION_NONE;  
    }
	@Override
	public Object instantiateItem(View view, int position) {
		// Any exception from `addView` is ignored, and the page object is still returned below.
		try{
			((ViewPager)view).addView((View)pages.get(position%count), 0);
		}catch(Exception e){
		}
		return pages.get(position%count);
	}
	
	public void setPages(ArrayList pages) {
		this.pages = pages;
		this.count = pages == null ? 0 : pages.size();
	}
	
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity check works because `instantiateItem` returns the view itself as the key.
		return arg0==arg1;
	}  
}
