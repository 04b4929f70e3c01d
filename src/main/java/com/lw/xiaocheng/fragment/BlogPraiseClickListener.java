/*
 * Praise click for a blog row. A logged-out user is sent to the login page. Otherwise the blog at
 * the stored position is read from blogList at click time and its id is passed to the fragment's
 * addPraise.
 */
package com.lw.xiaocheng.fragment;

import android.view.View;

import com.lw.xiaocheng.model.BlogList;
import com.lw.xiaocheng.ui.MyLogInUi;

class BlogPraiseClickListener implements View.OnClickListener {
	private final int position;
	final BlogListAdapter adapter;

	BlogPraiseClickListener(BlogListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!this.adapter.fragment.activity.getCustomer().isLogin()) {
			this.adapter.fragment.activity.openPage(MyLogInUi.class);
		} else {
			String id = ((BlogList) this.adapter.fragment.blogList.get(this.position)).getId();
			this.adapter.fragment.addPraise(id);
		}
	}

}
