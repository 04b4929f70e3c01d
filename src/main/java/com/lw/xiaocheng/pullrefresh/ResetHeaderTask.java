/*
 * Runnable that turns touch interception back on for the layout and returns its header to the
 * RESET state.
 */
package com.lw.xiaocheng.pullrefresh;

class ResetHeaderTask implements Runnable
{
	final PullRefreshLayout view;
	
	ResetHeaderTask(PullRefreshLayout view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		view.setInterceptTouchEventEnabled(true);
		view.headerLayout.setState(PullState.RESET);
	}
}
