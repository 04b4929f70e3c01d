/*
 * Opens the detail page for a tapped blog, passing the blog's id as infoId and its customer id as
 * creatUserId.
 */
package com.lw.xiaocheng.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.BlogList;
import com.lw.xiaocheng.ui.ModuleInfoUi;
import com.lw.xiaocheng.util.LogUtils;

class BlogItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final FragmentBlog fragment;

	BlogItemClickListener(FragmentBlog fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		LogUtils.d("FragmentBlog", new StringBuilder("mBlogListView.setOnItemClickListener,position = ").append(position)
				.toString());

		// Position 0 is ignored and position n maps to blogList index n-1, so the list's first row
		// is not a blog entry. For example, tapping position 3 opens blogList[2].
		if (position > 0) {
			BlogList blog = (BlogList) this.fragment.blogList.get(position - 1);
			String infoId = blog.getId();
			String userId = blog.getCustomerid();

			Bundle bundle = new Bundle();
			bundle.putString("infoId", infoId);
			bundle.putString("creatUserId", userId);
			this.fragment.activity.openPage(ModuleInfoUi.class, bundle);
		}
	}
}
