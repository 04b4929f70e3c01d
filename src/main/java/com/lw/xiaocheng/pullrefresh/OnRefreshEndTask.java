/*
 * Runnable that calls the layout's listener onLoadMore, passing the layout, whenever it is posted
 * or run.
 */
package com.lw.xiaocheng.pullrefresh;

class OnRefreshEndTask implements Runnable
{
	final PullRefreshLayout view;
	
	OnRefreshEndTask(PullRefreshLayout view)
	{
		this.view = view;
	}
	
	@Override
	public void run()
	{
		view.refreshListener.onLoadMore(view);
	}
}
