/*
 * Runs PullRefreshLayout.checkAttachState once, after the next global layout pass, then
 * unregisters itself so later layout passes don't call it again.
 */
package com.lw.xiaocheng.pullrefresh;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final PullRefreshLayout view;
	
	LayoutListener(PullRefreshLayout view)
	{
		this.view = view;
	}

	@Override
	public void onGlobalLayout()
	{
		view.checkAttachState();
		view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
