/*
 * Runnable that makes the layout request a new layout pass when it runs.
 */
package com.lw.xiaocheng.pullrefresh;

class RequestLayoutTask implements Runnable
{
	final PullRefreshLayout view;
	
	RequestLayoutTask(PullRefreshLayout view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		view.requestLayout();
	}
}
