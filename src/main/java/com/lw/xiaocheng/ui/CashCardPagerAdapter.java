/*
 * Supplies the MyCashCard page views to its ViewPager, adding a view to the container when the
 * pager instantiates a position and removing it when the pager destroys it. The views themselves
 * are the page keys, so isViewFromObject compares by identity.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class CashCardPagerAdapter extends PagerAdapter {
	final MyCashCard cashCard;
	Context context;
	public List<View> views;

	public CashCardPagerAdapter(MyCashCard card, Context context, List<View> views) {
		super();
		this.cashCard = card;
		this.context = context;
		this.views = views;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(this.views.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return this.views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Positions are reduced modulo 3, matching the three views MyCashCard passes in; only
		// positions below 3 are added to the container.
		if (position < 3)
			((ViewPager) container).addView(this.views.get(position % 3), 0);
		return this.views.get(position % 3);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved, so restoreState has nothing to read back.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}
}
