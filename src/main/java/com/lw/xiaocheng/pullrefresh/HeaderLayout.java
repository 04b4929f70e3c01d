package com.lw.xiaocheng.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 刷新表头（及加载表尾）的基类，按状态切换提示
 */
public abstract class HeaderLayout extends FrameLayout
{
	/**
	 * Starts as RESET, so the first setState(RESET) calls no hook.
	 */
	private PullState state = PullState.RESET;

	public HeaderLayout(Context context)
	{
		super(context);
		// The super constructor calls createHeaderView before any subclass field is set, so
		// overrides may use only their arguments.
		addView(createHeaderView(context, null), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	protected abstract View createHeaderView(Context context, AttributeSet attrs);

	public void setState(PullState state)
	{
		// Setting the current state again is ignored. Hooks fire only on a change.
		if (this.state != state)
		{
			PullState oldState = this.state;
			this.state = state;
			onStateChanged(oldState, state);
		}
	}

	public PullState getState()
	{
		return state;
	}

	protected void onStateChanged(PullState oldState, PullState state)
	{
		// States outside these four reach no hook here, and subclasses handle them.
		switch (state)
		{
		case RESET:
			onReset();
			break;
		case PULL_TO_REFRESH:
			showNormalHint();
			break;
		case RELEASE_TO_REFRESH:
			onReadyToRefresh();
			break;
		case REFRESHING:
			onRefreshing();
			break;
		default:
			break;
		}
	}

	protected void onReset()
	{
	}

	protected void showNormalHint()
	{
	}

	protected void onReadyToRefresh()
	{
	}

	protected void onRefreshing()
	{
	}

	public void onPullProgress(float rate)
	{
	}

	public int getContentSize()
	{
		// This is 0 before layout.
		return getHeight();
	}

	public void setLastUpdatedLabel(CharSequence label)
	{
	}
}
