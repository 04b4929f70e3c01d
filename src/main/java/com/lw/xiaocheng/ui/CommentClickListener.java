/*
 * Opens the comment list for one blog row, passing that row's blog id under the "infoId" key.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class CommentClickListener implements View.OnClickListener {
	private final int position;
	final ModuleListAdapter owner;

	CommentClickListener(ModuleListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The id is read when the row is tapped, from the list held by ModuleListUi through the
		// adapter's owner.
		String infoId = this.owner.owner.blogItems.get(position).getId();
		Bundle bundle = new Bundle();
		bundle.putString("infoId", infoId);
		this.owner.owner.openPage(BlogCommentListUi.class, bundle);
	}
}
