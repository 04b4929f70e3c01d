/*
 * Runnable that calls the layout's listener onRefresh, passing the layout, whenever it is posted
 * or run.
 */
package com.lw.xiaocheng.pullrefresh;

class OnRefreshStartTask implements Runnable
{
	final PullRefreshLayout view;
	
	OnRefreshStartTask(PullRefreshLayout view)
	{
		this.view = view;
	}
	
	@Override
	public void run()
	{
		view.refreshListener.onRefresh(view);
	}
}
