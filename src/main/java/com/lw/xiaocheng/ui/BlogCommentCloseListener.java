/*
 * Click handler that closes the blog comment list screen through its `closeSelf` method.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class BlogCommentCloseListener implements OnClickListener{
	final BlogCommentListUi ui;
	BlogCommentCloseListener(BlogCommentListUi _ui){ui=_ui;}
	@Override
	public void onClick(View arg0) {
		ui.closeSelf();
	}
}
