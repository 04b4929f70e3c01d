/*
 * On every global layout pass, compares the height of the scroll view's root with the scroll
 * view's own height and posts message 16 or message 32 to the static BlogEditUi.handler2.
 */
package com.lw.xiaocheng.ui;

import android.view.ViewTreeObserver;

class BlogEditLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final BlogEditUi ui;
	
	BlogEditLayoutListener(BlogEditUi ui) {
		
		this.ui = ui;
	}

	@Override
	public void onGlobalLayout() {
		
		int heightDiff = ui.scrollView.getRootView().getHeight() - ui.scrollView.getHeight();

		if (heightDiff > 300) {

			BlogEditUi.handler2.sendMessage(BlogEditUi.handler2.obtainMessage(16));
		} else {
			
			BlogEditUi.handler2.sendMessage(BlogEditUi.handler2.obtainMessage(32));
		}
	}
}
