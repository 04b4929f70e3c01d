/*
 * Supplies a ViewPager with pages from a list of ready-made views. Each page object is the View
 * itself, so isViewFromObject compares by identity, and each page is added to or removed from the
 * pager as it asks for that position.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

// 评论列表的页面适配器
class BlogCommentPagerAdapter extends PagerAdapter {
	private ArrayList pages;
	final BlogCommentListUi blogCommentListUi;

	public BlogCommentPagerAdapter(BlogCommentListUi blogCommentListUi,
			ArrayList pages) {
		this.blogCommentListUi = blogCommentListUi;
		this.pages = pages;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of throwing.
		return pages != null ? pages.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));
	}
}
