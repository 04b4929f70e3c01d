/*
 * Runnable that turns touch interception back on for the layout and returns its footer to the
 * RESET state.
 */
package com.lw.xiaocheng.pullrefresh;

class ResetFooterTask implements Runnable
{
	final PullRefreshLayout view;
	
	ResetFooterTask(PullRefreshLayout view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		view.setInterceptTouchEventEnabled(true);
		view.footerLayout.setState(PullState.RESET);
	}
}
