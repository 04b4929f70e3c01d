/*
 * The click handler stores the row position when the row is bound. On click it reads that blog's
 * id from the fragment's blogList and opens the comment list page with it as infoId.
 */
package com.lw.xiaocheng.fragment;

import android.os.Bundle;
import android.view.View;

import com.lw.xiaocheng.model.BlogList;
import com.lw.xiaocheng.ui.BlogCommentListUi;

class BlogCommentClickListener implements View.OnClickListener {
	private final int position;
	final BlogListAdapter adapter;

	BlogCommentClickListener(BlogListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		String id = ((BlogList) this.adapter.fragment.blogList.get(this.position)).getId();
		Bundle bundle = new Bundle();
		bundle.putString("infoId", id);
		this.adapter.fragment.activity.openPage(BlogCommentListUi.class, bundle);
	}
}
